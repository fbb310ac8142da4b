package com.galvarix.videoder;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Makes ViewSubcomponent a child of the installing component and exposes its builder as
 * ViewModelComponentBuilder.
 */
@dagger.Module(subcomponents = {ViewSubcomponent.class})
public interface ViewBindingModule {
    @Binds
    ViewModelComponentBuilder bindBuilder(ViewSubcomponent.ViewSubcomponentBuilder viewComponent);
}
