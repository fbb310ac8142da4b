package com.galvarix.videoder;

import dagger.Binds;

/**
 * Makes ActivitySubcomponent a child of the installing component and exposes its builder as
 * yf.a_2.
 */
@dagger.Module(subcomponents = {ActivitySubcomponent.class})
public interface ActivityBindingModule {
    @Binds
    yf.a_2 bindBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder activityComponent);
}
