/*
 * Hilt base class for FacebookActivity, extending AppCompatActivity. It injects the activity's
 * members a single time, as soon as its context is available, using the component held by a lazily
 * built ActivityComponentManager. It also hands default ViewModel creation to Hilt's activity
 * factory.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import di.FacebookActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FacebookActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Null until getComponentManager first runs; volatile so the double-checked creation publishes
     * a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * The context-available callback registered here fires during ComponentActivity.onCreate, so
     * injected members are ready once a subclass's super.onCreate returns.
     */
    public Hilt_FacebookActivity() {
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
        // The first null test avoids locking after creation; the second, under componentLock,
        // keeps two racing threads from each building a manager.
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
     * Guarded by injected so injection happens only once. This is cast to FacebookActivity, which
     * fails unless the instance is that subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            FacebookActivity_GeneratedInjector injector = (FacebookActivity_GeneratedInjector) generatedComponent();
            injector.select(UnsafeCasts.<FacebookActivity>unsafeCast(this));
        }
    }
    /**
     * Wraps the superclass factory in Hilt's activity factory so Hilt-provided ViewModels can be
     * created.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
