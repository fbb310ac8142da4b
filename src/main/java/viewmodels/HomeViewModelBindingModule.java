/*
 * Dagger module whose @Binds method lets the concrete view model satisfy requests for the
 * ViewModel supertype; never instantiated.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import com.galvarix.videoder.framework.presentation.ui.viewmodel.HomeViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeViewModelBindingModule {
  private HomeViewModelBindingModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(HomeViewModel homeViewModel);
}
