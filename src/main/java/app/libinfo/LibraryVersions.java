package app.libinfo;

import java.util.HashSet;
import java.util.Set;

/**
 * The one process-wide set of library versions that the user-agent text ends with.
 */
public final class LibraryVersions {
  private static final LibraryVersions INSTANCE = new LibraryVersions();

  private final Set<LibraryInfo> libraryInfos = new HashSet<>();

  private LibraryVersions() {}

  public static LibraryVersions getInstance() {
    return INSTANCE;
  }

  public Set<LibraryInfo> getLibraryInfos() {
    return libraryInfos;
  }
}
