/*
 * An Application base class that owns the app-wide Dagger component through an
 * ApplicationComponentManager and injects the application at startup. The component is built from
 * the supplier and handed out by generatedComponent(). onCreate then casts it to
 * BaseApplicationInjector to inject this instance as a BaseApplication.
 */
package com.galvarix.videoder;

import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.BaseApplicationInjector;

public abstract class Hilt_BaseApplication extends MultiDexApplication implements GeneratedComponentManager<Object> {
    /**
     * The manager calls this supplier to build AppComponentImpl, with an ApplicationContextModule
     * that wraps this application as its context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponentImpl.builder().applicationModule(new ApplicationContextModule(Hilt_BaseApplication.this)).build();
        }
    });

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Injection happens before super.onCreate, so injected fields are already set when the rest of
     * the onCreate chain runs.
     */
    @Override
    public void onCreate() {
        ((BaseApplicationInjector) generatedComponent()).injectApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
        super.onCreate();
    }
}
