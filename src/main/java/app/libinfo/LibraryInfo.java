package app.libinfo;

/**
 * A library's name and version, as contributed to the component container.
 */
public abstract class LibraryInfo {
  public abstract String getLibraryName();

  public abstract String getVersion();

  public static LibraryInfo create(String libraryName, String version) {
    return new LibraryVersion(libraryName, version);
  }
}
