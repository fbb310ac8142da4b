/*
 * Dagger module whose @Binds method lets the concrete view model satisfy requests for the
 * ViewModel supertype; it is never instantiated.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;

import com.galvarix.videoder.framework.presentation.ui.viewmodel.MxTakaTakViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MxTakaTakViewModelBindingModule {
  private MxTakaTakViewModelBindingModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(MxTakaTakViewModel mxTakaTakViewModel);
}
