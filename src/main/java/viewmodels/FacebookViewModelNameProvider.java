/*
 * Wraps the name module's String in a Provider; get calls a static check that throws if the value
 * is null.
 */
package viewmodels;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FacebookViewModelNameProvider implements Provider<String> {
  public static String resolveName() {
    return Preconditions.checkNotNullFromProvides(FacebookViewModelNameModule.provideName());
  }

  @Override
  public String get() {
    return resolveName();
  }
}
