package com.galvarix.videoder;

import dagger.Subcomponent;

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
 * Installing ActivityBindingModule and ViewBindingModule makes the activity and view subcomponents
 * children of this one, so they see its bindings. Each screen's name module must be listed here,
 * or that screen's bindings are missing.
 */
@Subcomponent(modules = {ActivityBindingModule.class, ViewBindingModule.class,
        ChingariViewModelNameModule.class, FacebookViewModelNameModule.class,
        GalleryViewModelNameModule.class, ag.f_2.class, HomeViewModelNameModule.class,
        InstagramViewModelNameModule.class, JoshViewModelNameModule.class,
        LikeeViewModelNameModule.class, MitronViewModelNameModule.class,
        MojViewModelNameModule.class, MxTakaTakViewModelNameModule.class,
        RoposeViewModelNameModule.class, ShareChatViewModelNameModule.class,
        TiktokViewModelNameModule.class, TwitterViewModelNameModule.class})

public abstract class ViewModelSubcomponent implements wf.b_2, ag.a_2.a_3, ag.b_2.d_2, cg.a_2 {
    // Unlike the other builders, this one binds no instance and declares no methods of its own.
    @Subcomponent.Builder
    public interface ViewModelSubcomponentBuilder extends yf.b_2 {}
}
