/*
 * A view-model-scoped Dagger subcomponent that Hilt's view model factory creates with a
 * SavedStateHandle. It installs one binding module per view model plus Hilt's own ViewModel
 * module. ViewBindingModule binds its builder as ViewModelComponentBuilder, and
 * ViewModelSubcomponent installs that module, so each new instance is a child of the retained
 * component. Through HiltViewModelFactory.ViewModelFactoriesEntryPoint, the factory reads the view
 * model providers that these modules contribute.
 */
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

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.internal.GeneratedComponent;

/**
 * HiltWrapper_HiltViewModelFactory_ViewModelModule is the library module here. Every other module
 * is one of the *ViewModelBindingModule types, each named once.
 */
@Subcomponent(modules = {ChingariViewModelBindingModule.class, FacebookViewModelBindingModule.class,
        GalleryViewModelBindingModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        HomeViewModelBindingModule.class, InstagramViewModelBindingModule.class,
        JoshViewModelBindingModule.class, LikeeViewModelBindingModule.class,
        MitronViewModelBindingModule.class, MojViewModelBindingModule.class,
        MxTakaTakViewModelBindingModule.class, RoposeViewModelBindingModule.class,
        ShareChatViewModelBindingModule.class, TiktokViewModelBindingModule.class,
        TwitterViewModelBindingModule.class})
public abstract class ViewSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    // The SavedStateHandle passed to savedStateHandle is bound with @BindsInstance, so the listed modules can request it.
    @Subcomponent.Builder
    public interface ViewSubcomponentBuilder extends ViewModelComponentBuilder {

        /**
         * The return type is ViewModelComponentBuilder, so the call chains into build() on the
         * same builder.
         */
        @Override
        ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);
    }
}
