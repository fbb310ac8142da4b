package com.galvarix.videoder;

import androidx.multidex.MultiDexApplication;

import di.BaseApplicationInjector;

/**
 * Application base that holds the root component and injects the application before its own
 * onCreate work.
 */
public abstract class Hilt_BaseApplication extends MultiDexApplication implements cg.b_2 {
    public final ag.d_2 componentManager = new ag.d_2(new ag.e_2() {
        @Override
        public Object get() {
            // Runs only when the manager first needs the component. The application itself goes
            // into the builder.
            return DaggerApplicationComponent.builder().applicationContextModule(new bg.b_2(Hilt_BaseApplication.this)).build();
        }
    });

    /**
     * Always returns the same manager, so every generatedComponent call resolves through one
     * instance.
     */
    public final ag.d_2 b() {
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return b().generatedComponent();
    }

    @Override
    public void onCreate() {
        ((BaseApplicationInjector) generatedComponent()).injectBaseApplication((BaseApplication) cg.d_2.a(this));
        // Injection comes first, so injected fields are already set when super.onCreate runs.
        super.onCreate();
    }
}
