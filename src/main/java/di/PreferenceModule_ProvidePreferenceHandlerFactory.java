/*
 * Hands the context to NetworkModule's singleton and returns the PreferenceHandler it makes. The
 * not-null check throws a NullPointerException if that result is null.
 */
package di;

import android.content.Context;
import app.di.NetworkModule;
import app.download.PreferenceHandler;
import dagger.internal.Preconditions;

/**
 * Provides the PreferenceHandler that NetworkModule.providePreferenceHandler builds.
 */
public final class PreferenceModule_ProvidePreferenceHandlerFactory {
    private PreferenceModule_ProvidePreferenceHandlerFactory() {}

    public static PreferenceHandler providePreferenceHandler(Context context) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePreferenceHandler(context));
    }
}
