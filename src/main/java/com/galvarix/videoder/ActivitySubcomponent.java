package com.galvarix.videoder;

import activities.ChingariActivityInjector;
import activities.FacebookActivityInjector;
import activities.FullViewActivityInjector;
import activities.GallaryPlayerActivityInjector;
import activities.GalleryActivityInjector;
import activities.HomeScreenActivityInjector;
import activities.InstagramActivityInjector;
import activities.JoshActivityInjector;
import activities.LikeeActivityInjector;
import activities.MitronActivityInjector;
import activities.MojActivityInjector;
import activities.MxTakaTakActivityInjector;
import activities.RoposoActivityInjector;
import activities.SharechatActivityInjector;
import activities.TikTokActivityInjector;
import activities.TwitterActivityInjector;
import activities.WhatsappActivityInjector;

import android.app.Activity;

import dagger.BindsInstance;
import dagger.Subcomponent;

import di.ActivityModule;
import di.ActivityUtilsModule;

/**
 * Built per Activity. It implements each listed activity's injector, so all those activities are
 * injected from this one graph. A new activity needs its injector interface added here. The listed
 * modules can use the Activity bound by the builder.
 */
@Subcomponent(modules = {ActivityModule.class, ActivityUtilsModule.class, bg.e_2.class, zf.d_2.class, e1.c_2.class})
public abstract class ActivitySubcomponent implements ChingariActivityInjector, FacebookActivityInjector, FullViewActivityInjector, GallaryPlayerActivityInjector, GalleryActivityInjector, HomeScreenActivityInjector, InstagramActivityInjector, JoshActivityInjector, LikeeActivityInjector, MitronActivityInjector, MojActivityInjector, MxTakaTakActivityInjector, RoposoActivityInjector, SharechatActivityInjector, TikTokActivityInjector, TwitterActivityInjector, WhatsappActivityInjector, wf.a_2, zf.a_2.a_3, cg.a_2 {

    // The Activity passed to a is bound with @BindsInstance, so modules can request it without
    // providing it themselves.
    @Subcomponent.Builder
    public interface ActivitySubcomponentBuilder extends yf.a_2 {
        @Override
        yf.a_2 a(@BindsInstance Activity activity);
    }
}
