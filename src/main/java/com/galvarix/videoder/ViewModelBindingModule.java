package com.galvarix.videoder;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Makes ViewModelSubcomponent a child of the installing component and exposes its builder as
 * ActivityRetainedComponentBuilder.
 */
@dagger.Module(subcomponents = {ViewModelSubcomponent.class})
public interface ViewModelBindingModule {
    @Binds
    ActivityRetainedComponentBuilder bindBuilder(ViewModelSubcomponent.ViewModelSubcomponentBuilder factory);
}
