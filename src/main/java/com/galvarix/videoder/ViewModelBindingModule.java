package com.galvarix.videoder;

import dagger.Binds;

/**
 * Makes ViewModelSubcomponent a child of the installing component and exposes its builder as
 * yf.b_2.
 */
@dagger.Module(subcomponents = {ViewModelSubcomponent.class})
public interface ViewModelBindingModule {
    @Binds
    yf.b_2 bindBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder factory);
}
