/*
 * Gives the logging interceptor to NetworkModule's singleton and returns the OkHttpClient it
 * builds. The not-null check throws a NullPointerException if the module returns null.
 */
package di;

import app.di.NetworkModule;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the OkHttpClient that NetworkModule.provideOkHttpClient builds.
 */
public final class OkHttpModule_ProvideOkHttpClientFactory {
    private OkHttpModule_ProvideOkHttpClientFactory() {}

    public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor));
    }
}
