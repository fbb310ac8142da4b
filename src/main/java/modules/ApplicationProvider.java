/*
 * Hands out the Application held by an ApplicationContextModule by calling Hilt's static factory
 * method; it keeps no instance or state.
 */
package modules;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * The application held by the component's application module.
 */
public final class ApplicationProvider {
    /**
     * Not instantiable.
     */
    private ApplicationProvider() {}

    public static Application provideApplication(ApplicationContextModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
    }
}
