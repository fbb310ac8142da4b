package viewmodels;

import inject.Preconditions;

import javax.inject.Provider;

public final class MxTakaTakViewModelNameProvider implements Provider<String> {
  /**
   * Throws NullPointerException if the module returns null; get() calls this each time.
   */
  public static String resolveName() {
    return Preconditions.checkNonNullResult(MxTakaTakViewModelNameModule.provideName());
  }

  @Override
  public String get() {
    return resolveName();
  }
}
