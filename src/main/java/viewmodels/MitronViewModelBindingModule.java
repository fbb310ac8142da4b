/*
 * Dagger module whose @Binds method lets the concrete view model satisfy requests for the
 * ViewModel supertype; never instantiated.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import com.galvarix.videoder.framework.presentation.ui.viewmodel.MitronViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MitronViewModelBindingModule {
  private MitronViewModelBindingModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(MitronViewModel mitronViewModel);
}
