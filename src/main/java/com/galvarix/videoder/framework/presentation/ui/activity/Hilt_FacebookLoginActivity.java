/*
 * Hilt base class for FacebookLoginActivity, built on AppCompatActivity. Member injection runs
 * once, triggered by the context-available callback registered in the constructor, and reads the
 * component from an ActivityComponentManager that is created lazily under a lock. Default
 * ViewModel creation is routed through Hilt's activity factory.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import di.FacebookLoginActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FacebookLoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Set on the first call to getComponentManager. It is volatile so other threads never see a
     * partly constructed manager through the unlocked null check.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The callback is registered here so it is in place before ComponentActivity's onCreate
     * announces the context, which is when injection runs.
     */
    public Hilt_FacebookLoginActivity() {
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
        // Double-checked creation: no lock after the first build, and the repeat test inside the
        // lock prevents a second manager under a race.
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
     * Runs only while injected is false, so later calls do nothing. The cast to
     * FacebookLoginActivity succeeds only for an instance of that subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            FacebookLoginActivity_GeneratedInjector injector = (FacebookLoginActivity_GeneratedInjector) generatedComponent();
            injector.select(UnsafeCasts.<FacebookLoginActivity>unsafeCast(this));
        }
    }
    /**
     * Hilt's activity factory receives the superclass factory so it can build the ViewModels Hilt
     * provides.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
