package di;

import android.content.Context;
import app.di.NetworkModule;
import app.download.PreferenceHandler;
import inject.Preconditions;

/**
 * Provides the PreferenceHandler that NetworkModule.providePreferenceHandler builds.
 */
public final class PreferenceModule_ProvidePreferenceHandlerFactory {
    private PreferenceModule_ProvidePreferenceHandlerFactory() {}

    public static PreferenceHandler providePreferenceHandler(Context context) {
        return Preconditions.checkNonNullResult(NetworkModule.INSTANCE.providePreferenceHandler(context));
    }
}
