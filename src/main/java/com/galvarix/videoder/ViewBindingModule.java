package com.galvarix.videoder;

import dagger.Binds;

/**
 * Makes ViewSubcomponent a child of the installing component and exposes its builder as yf.f_2.
 */
@dagger.Module(subcomponents = {ViewSubcomponent.class})
public interface ViewBindingModule {
    @Binds
    yf.f_2 bindBuilder(ViewSubcomponent.ViewSubcomponentBuilder viewComponent);
}
