package app.libinfo;

import android.content.Context;

import wb.q_2;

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
  public static wb.d_2<?> versionComponent(
      final String libraryName, String version) {
    // Name and version are fixed when the component is created.
    return wb.d_2.i(LibraryInfo.create(libraryName, version), LibraryInfo.class);
  }

  /** Creates a component for {@link LibraryInfo} whose version is resolved from the {@link Context}. */
  public static wb.d_2<?> contextVersionComponent(String libName,
      VersionResolver<Context> versionResolver) {
    // The resolver runs only when the container calls this factory, and it gets the Context from
    // that container.
    return wb.d_2.j(LibraryInfo.class)
        .b(q_2.j(Context.class))
        .f(c -> resolveVersion(libName, versionResolver, c))
        .d();
  }

  /**
   * The raw VersionResolver type means the argument type is unchecked here.
   */
  public static LibraryInfo resolveVersion(String libName, VersionResolver resolver, wb.e_2 c) {
      return LibraryInfo.create(libName, resolver.resolve(c.a(Context.class)));
  }

  public interface VersionResolver<T> {
    String resolve(T t);
  }
}
