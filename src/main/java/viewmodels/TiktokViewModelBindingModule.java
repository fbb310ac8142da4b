/*
 * Dagger module whose @Binds method lets the concrete view model satisfy requests for the
 * ViewModel supertype; never instantiated.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import com.galvarix.videoder.framework.presentation.ui.viewmodel.TiktokViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class TiktokViewModelBindingModule {
  private TiktokViewModelBindingModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(TiktokViewModel tiktokViewModel);
}
