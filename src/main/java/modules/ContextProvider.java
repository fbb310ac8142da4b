/*
 * Hands out the Context held by an ApplicationContextModule by calling Hilt's static factory
 * method; like the Application holder, it keeps no state.
 */
package modules;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The application context held by the component's application module.
 */
public final class ContextProvider {
    private ContextProvider() {}

    public static Context provideContext(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
