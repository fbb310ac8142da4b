package com.galvarix.videoder;

import dagger.Binds;

/**
 * Makes ServiceSubcomponent a child of the installing component and exposes its builder as yf.d_2.
 */
@dagger.Module(subcomponents = {ServiceSubcomponent.class})
public interface ServiceBindingModule {
    @Binds
    yf.d_2 bindBuilder(ServiceSubcomponent.ServiceSubcomponentBuilder factory);
}
