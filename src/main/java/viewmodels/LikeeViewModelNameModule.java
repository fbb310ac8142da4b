/*
 * Provides to Dagger, as a String, the fully qualified name of the view model class bound
 * alongside.
 */
package viewmodels;

import dagger.Module;
import dagger.Provides;

@Module
public final class LikeeViewModelNameModule {
  private LikeeViewModelNameModule() {
  }

  @Provides
  public static String provideName() {
    return "com.galvarix.videoder.framework.presentation.ui.viewmodel.LikeeViewModel";
  }
}
