package com.galvarix.videoder;

import dagger.Binds;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Makes ActivitySubcomponent a child of the installing component and exposes its builder as
 * ActivityComponentBuilder.
 */
@dagger.Module(subcomponents = {ActivitySubcomponent.class})
public interface ActivityBindingModule {
    @Binds
    ActivityComponentBuilder bindBuilder(ActivitySubcomponent.ActivitySubcomponentBuilder activityComponent);
}
