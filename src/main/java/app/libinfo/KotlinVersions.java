package app.libinfo;

import kotlin.KotlinVersion;

public final class KotlinVersions {
  private KotlinVersions() {}

  /**
   * Returns null when the Kotlin runtime classes are absent, so callers must handle null.
   */
  public static String getKotlinVersion() {
    try {
       return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
       return null;
    }
  }
}
