/*
 * Forwards the OkHttpClient to NetworkModule's singleton and returns the Retrofit.Builder it
 * configures. The not-null check throws a NullPointerException when the module returns null.
 */
package di;

import app.di.NetworkModule;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Provides the Retrofit.Builder that NetworkModule.provideRetrofitBuilder builds.
 */
public final class RetrofitModule_ProvideRetrofitBuilderFactory {
    private RetrofitModule_ProvideRetrofitBuilderFactory() {}

    public static Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitBuilder(okHttpClient));
    }
}
