/*
 * Abstract base for ChingariActivity that runs Hilt member injection once, when the activity's
 * context first becomes available. It gets the generated component from a lazily created
 * ActivityComponentManager and passes this activity to that component's injector. It extends
 * BaseActivity and routes default ViewModel creation through Hilt's activity factory.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import di.ChingariActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChingariActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Created on first use by getComponentManager. It is volatile so a thread that sees it
     * non-null also sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    /**
     * Registering in the constructor puts the listener in place before ComponentActivity's
     * onCreate dispatches context availability, so injection happens inside the subclass's
     * super.onCreate call.
     */
    public Hilt_ChingariActivity() {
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
        // Double-checked: the unlocked test skips the lock once the manager is set, and the test
        // inside the lock stops two threads from each creating one.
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
     * The injected flag turns repeat calls into no-ops. The cast to ChingariActivity succeeds only
     * when the running instance is that subclass.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ChingariActivity_GeneratedInjector injector = (ChingariActivity_GeneratedInjector) generatedComponent();
            injector.select(UnsafeCasts.<ChingariActivity>unsafeCast(this));
        }
    }
    /**
     * Passes the superclass factory to Hilt's activity factory so Hilt can create the ViewModels
     * it provides.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
