/*
 * An activity-retained Dagger subcomponent that sits between the application component and the
 * per-activity and per-view-model components. Through ActivityBindingModule and ViewBindingModule
 * it is the parent of ActivitySubcomponent and ViewSubcomponent, so both can use its bindings. Its
 * entry-point supertypes let Hilt's ActivityComponentManager get an activity component builder
 * from it, and read the retained lifecycle from it.
 */
package com.galvarix.videoder;

import builders.ActivityRetainedSubcomponentFactory;

import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.internal.GeneratedComponent;

import viewmodels.MojViewModelNameModule;
import viewmodels.MxTakaTakViewModelNameModule;
import viewmodels.RoposeViewModelNameModule;
import viewmodels.ShareChatViewModelNameModule;
import viewmodels.HomeViewModelNameModule;
import viewmodels.TiktokViewModelNameModule;
import viewmodels.InstagramViewModelNameModule;
import viewmodels.TwitterViewModelNameModule;
import viewmodels.JoshViewModelNameModule;
import viewmodels.LikeeViewModelNameModule;
import viewmodels.MitronViewModelNameModule;

import viewmodels.ChingariViewModelNameModule;
import viewmodels.FacebookViewModelNameModule;
import viewmodels.GalleryViewModelNameModule;

/**
 * The *ViewModelNameModule entries sit alongside the ViewModelBindingModule modules that
 * ViewSubcomponent installs. HiltWrapper_ActivityRetainedComponentManager_LifecycleModule supplies
 * the lifecycle binding that the entry point exposes.
 */
@Subcomponent(modules = {ActivityBindingModule.class, ViewBindingModule.class,
        ChingariViewModelNameModule.class, FacebookViewModelNameModule.class,
        GalleryViewModelNameModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, HomeViewModelNameModule.class,
        InstagramViewModelNameModule.class, JoshViewModelNameModule.class,
        LikeeViewModelNameModule.class, MitronViewModelNameModule.class,
        MojViewModelNameModule.class, MxTakaTakViewModelNameModule.class,
        RoposeViewModelNameModule.class, ShareChatViewModelNameModule.class,
        TiktokViewModelNameModule.class, TwitterViewModelNameModule.class})

public abstract class ViewModelSubcomponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Declares no methods of its own, so everything it offers comes from
    // ActivityRetainedSubcomponentFactory, and no instance is bound at this level.
    @Subcomponent.Builder
    public interface ViewModelSubcomponentBuilder extends ActivityRetainedSubcomponentFactory {}
}
