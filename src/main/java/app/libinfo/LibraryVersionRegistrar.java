package app.libinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/**
 * Initializes and contributes a {@link LibraryInfo} to the
 * component container.
 *
 */
public class LibraryVersionRegistrar {

  private LibraryVersionRegistrar() {}

  /**
   * Creates a component that contributes the given library name and version.
   */
  public static Component<?> versionComponent(
      final String libraryName, String version) {
    // Name and version are fixed when the component is created.
    return Component.intoSet(LibraryInfo.create(libraryName, version), LibraryInfo.class);
  }

  /** Creates a component for {@link LibraryInfo} whose version is resolved from the {@link Context}. */
  public static Component<?> contextVersionComponent(String libName,
      VersionResolver<Context> versionResolver) {
    // The resolver runs only when the container calls this factory, and it gets the Context from
    // that container.
    return Component.intoSetBuilder(LibraryInfo.class)
        .add(Dependency.required(Context.class))
        .factory(c -> resolveVersion(libName, versionResolver, c))
        .build();
  }

  /**
   * The raw VersionResolver type means the argument type is unchecked here.
   */
  public static LibraryInfo resolveVersion(String libName, VersionResolver resolver, ComponentContainer c) {
      return LibraryInfo.create(libName, resolver.resolve(c.get(Context.class)));
  }

  public interface VersionResolver<T> {
    String resolve(T t);
  }
}
