package com.galvarix.videoder;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Makes ServiceSubcomponent a child of the installing component and exposes its builder as
 * ServiceComponentBuilder.
 */
@dagger.Module(subcomponents = {ServiceSubcomponent.class})
public interface ServiceBindingModule {
    @Binds
    ServiceComponentBuilder bindBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder factory);
}
