package com.galvarix.videoder;

import dagger.BindsInstance;
import dagger.Subcomponent;

import viewmodels.ChingariViewModelBindingModule;
import viewmodels.FacebookViewModelBindingModule;
import viewmodels.GalleryViewModelBindingModule;
import viewmodels.MxTakaTakViewModelBindingModule;
import viewmodels.RoposeViewModelBindingModule;
import viewmodels.ShareChatViewModelBindingModule;
import viewmodels.HomeViewModelBindingModule;
import viewmodels.TiktokViewModelBindingModule;
import viewmodels.InstagramViewModelBindingModule;
import viewmodels.TwitterViewModelBindingModule;
import viewmodels.JoshViewModelBindingModule;
import viewmodels.LikeeViewModelBindingModule;
import viewmodels.MitronViewModelBindingModule;
import viewmodels.MojViewModelBindingModule;

import h1.v_2;

/**
 * Becomes a child of ViewModelSubcomponent through ViewBindingModule. Each screen's binding module
 * is listed here, so a new screen needs its module added in this list as well as in
 * ViewModelSubcomponent.
 */
@Subcomponent(modules = {ChingariViewModelBindingModule.class, FacebookViewModelBindingModule.class,
        GalleryViewModelBindingModule.class, zf.e_2.class,
        HomeViewModelBindingModule.class, InstagramViewModelBindingModule.class,
        JoshViewModelBindingModule.class, LikeeViewModelBindingModule.class,
        MitronViewModelBindingModule.class, MojViewModelBindingModule.class,
        MxTakaTakViewModelBindingModule.class, RoposeViewModelBindingModule.class,
        ShareChatViewModelBindingModule.class, TiktokViewModelBindingModule.class,
        TwitterViewModelBindingModule.class})
public abstract class ViewSubcomponent implements wf.d_2, zf.c_2.b_2, cg.a_2 {

    // The h1.v_2 passed to a is bound with @BindsInstance, so the listed modules can request it.
    @Subcomponent.Builder
    public interface ViewSubcomponentBuilder extends yf.f_2 {

        @Override
        yf.f_2 a(@BindsInstance v_2 view);
    }
}
