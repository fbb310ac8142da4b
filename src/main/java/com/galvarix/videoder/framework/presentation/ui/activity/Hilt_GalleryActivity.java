/*
 * Abstract base for GalleryActivity, extending BaseActivity, that injects the activity's members
 * through Hilt exactly once, as soon as its context is available. The component comes from an
 * ActivityComponentManager built lazily with double-checked locking. Default ViewModel creation is
 * handed to Hilt's activity factory.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import di.GalleryActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GalleryActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Built on demand by getComponentManager; volatile so the manager is fully visible to any
     * thread that reads it as non-null.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Because the listener is added in the constructor, it fires from ComponentActivity's
     * onCreate, so injection is done before a subclass's super.onCreate returns.
     */
    public Hilt_GalleryActivity() {
        registerInjection();
    }
    public final void registerInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }
    public final ActivityComponentManager getComponentManager() {
        // The outer check avoids the lock once the manager exists; the inner check under
        // componentLock stops a second creation when threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * A second call does nothing because of the injected flag. The cast to GalleryActivity
     * succeeds only when the instance is that subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            GalleryActivity_GeneratedInjector injector = (GalleryActivity_GeneratedInjector) generatedComponent();
            injector.select(UnsafeCasts.<GalleryActivity>unsafeCast(this));
        }
    }
    /**
     * Hands the superclass factory to Hilt's activity factory so Hilt-provided ViewModels can be
     * created.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
