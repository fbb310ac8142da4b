package app.libinfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/**
 * Component that registers a {@link UserAgentPublisher} providing
 * a user-agent text based on the {@link LibraryInfo} entries
 * contributed to the component container.
 *
 */
public class LibraryUserAgent implements UserAgentPublisher {

  public final String userAgentPrefix;
  public final LibraryVersions libraryVersions;

  public LibraryUserAgent(Set<LibraryInfo> libraryInfos,
      LibraryVersions libraryVersions) {
    // The prefix is fixed from the given set at construction, so later changes to that set are not
    // reflected in it.
    this.userAgentPrefix = formatLibraryVersions(libraryInfos);
    this.libraryVersions = libraryVersions;
  }

  /**
   * Creates a component to register a {@link UserAgentPublisher}
   */
  public static Component<UserAgentPublisher> userAgentComponent() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(c -> createUserAgent(c))
        .build();
  }

  /**
   * Library versions come from the LibraryVersions singleton and are read again on every
   * getUserAgent call.
   */
  public static UserAgentPublisher createUserAgent(ComponentContainer componentContainer) {

    Set<LibraryInfo> libraryInfos = componentContainer.setOf(LibraryInfo.class);
    LibraryVersions libraryVersions = LibraryVersions.getInstance();
    return new LibraryUserAgent(libraryInfos, libraryVersions);
  }

  /**
   * Joins entries as name/version with single spaces and no trailing space, so {a/1, b/2} gives
   * "a/1 b/2". Order follows set iteration, and an empty set gives "".
   */
  public static String formatLibraryVersions(Set<LibraryInfo> libraryInfos) {
    StringBuilder libraryVersionsBuilder = new StringBuilder();
    Iterator<LibraryInfo> libraryVersionIterator = libraryInfos.iterator();
    while (libraryVersionIterator.hasNext()) {
      LibraryInfo info = libraryVersionIterator.next();
      libraryVersionsBuilder.append(info.getLibraryName());
      libraryVersionsBuilder.append("/");
      libraryVersionsBuilder.append(info.getVersion());
      if (libraryVersionIterator.hasNext()) {
        libraryVersionsBuilder.append(" ");
      }
    }
    return libraryVersionsBuilder.toString();
  }

  /**
   * Returns a user-agent text.
   *
   */
  @Override
  public String getUserAgent() {
    // Returning the prefix alone avoids a trailing space when there is nothing to append.
    if (libraryVersions.getLibraryInfos().isEmpty()) {
      return userAgentPrefix;
    }
    return userAgentPrefix + " " + formatLibraryVersions(libraryVersions.getLibraryInfos());
  }

}
