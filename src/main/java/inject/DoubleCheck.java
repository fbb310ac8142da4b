package inject;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of another {@link Provider}.
 */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {

  /**
   * Marker compared by identity, so a null returned by the provider is cached like any other
   * value.
   */
  public static final Object UNINITIALIZED = new Object();

  // provider reference is volatile as we expect get() to be called from multiple threads
  public volatile Provider<T> provider;
  // At first, instance is initialized with UNINITIALIZED.
  // instance is volatile for multi-thread usages.
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> provider(P delegate) {
    Preconditions.checkNotNull(delegate);
    if (delegate instanceof DoubleCheck) {
      /* Don't cache a provider twice. */
      return delegate;
    }
    return new DoubleCheck<>(delegate);
  }

  @Override
  public T get() {
    // One volatile read into a local; the fast path returns without locking once set.
    Object result = instance;
    // If instance was never set, fetches from the provider.
    // We're using a double check to synchronize the initialization step.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Checks instance again.
        result = instance;
        if (result == UNINITIALIZED) {
          // The lock is reentrant, so the provider may call back into get() and set instance
          // first.
          result = provider.get();
          instance = reentrantCheck(instance, result);
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    // Unchecked cast; result here is always a provider value, never the marker.
    return (T) result;
  }

  // Throws if a re-entrant call already stored a different instance.
  public static Object reentrantCheck(Object currentInstance, Object newInstance) {
    // The marker and Sentinel count as unset; only an earlier real value that differs is rejected.
    boolean isInitialized = currentInstance != UNINITIALIZED && !(currentInstance instanceof Sentinel);
    boolean necessaryCheck = isInitialized && currentInstance != newInstance;

    if(necessaryCheck) throw new IllegalStateException(
      "Scoped provider was invoked recursively returning different results: "
        + currentInstance
        + " & "
        + newInstance
        + ". This is likely due to a circular dependency.");
    return newInstance;
  }
}
