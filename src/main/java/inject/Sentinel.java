package inject;

/**
 * Marker value a scoped provider may hold before its first real value; DoubleCheck treats it as
 * unset.
 */
public final class Sentinel {
}
