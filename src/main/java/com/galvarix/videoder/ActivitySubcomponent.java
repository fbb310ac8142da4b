/*
 * An activity-scoped Dagger subcomponent that one instance can use to inject any of the activities
 * named in its injector supertypes, drawing on the four modules in its annotation. A caller gets
 * its builder as an ActivityComponentBuilder, which ActivityBindingModule binds, passes the
 * Activity to activity(...) and then builds. ViewModelSubcomponent installs ActivityBindingModule,
 * so this component is a child of that retained component and can use its bindings as well as its
 * own.
 */
package com.galvarix.videoder;

import builders.ActivitySubcomponentFactory;

import di.ChingariActivity_GeneratedInjector;
import di.FacebookActivity_GeneratedInjector;
import di.FacebookLoginActivity_GeneratedInjector;
import di.GalleryActivity_GeneratedInjector;

import injection.HomeActivity_GeneratedInjector;
import injection.InstagramActivity_GeneratedInjector;
import injection.JoshActivity_GeneratedInjector;
import injection.LikeeActivity_GeneratedInjector;
import injection.LoginActivity_GeneratedInjector;
import injection.MitronActivity_GeneratedInjector;
import injection.MojActivity_GeneratedInjector;
import injection.MxTakaTakActivity_GeneratedInjector;
import injection.RoposoActivity_GeneratedInjector;
import injection.ShareChatActivity_GeneratedInjector;
import injection.TikTokActivity_GeneratedInjector;
import injection.TwitterActivity_GeneratedInjector;
import injection.WhatsAppActivity_GeneratedInjector;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import di.ActivityModule;
import di.ActivityUtilsModule;

/**
 * Each *_GeneratedInjector supertype adds an inject method for one activity, which Dagger
 * implements with the bindings of these modules and of the parent components.
 * DefaultViewModelFactories.ActivityEntryPoint lets Hilt read the default view model factories
 * from this same instance.
 */
@Subcomponent(modules = {ActivityModule.class, ActivityUtilsModule.class, HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
public abstract class ActivitySubcomponent implements ChingariActivity_GeneratedInjector, FacebookActivity_GeneratedInjector, FacebookLoginActivity_GeneratedInjector, GalleryActivity_GeneratedInjector, HomeActivity_GeneratedInjector, InstagramActivity_GeneratedInjector, JoshActivity_GeneratedInjector, LikeeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MitronActivity_GeneratedInjector, MojActivity_GeneratedInjector, MxTakaTakActivity_GeneratedInjector, RoposoActivity_GeneratedInjector, ShareChatActivity_GeneratedInjector, TikTokActivity_GeneratedInjector, TwitterActivity_GeneratedInjector, WhatsAppActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {

    // The Activity passed to activity is bound with @BindsInstance, so modules can request it without
    // providing it themselves.
    @Subcomponent.Builder
    public interface ActivitySubcomponentBuilder extends ActivitySubcomponentFactory {
        /**
         * The return type is ActivityComponentBuilder, so the call chains straight into that
         * builder's build().
         */
        @Override
        ActivityComponentBuilder activity(@BindsInstance Activity activity);
    }
}
