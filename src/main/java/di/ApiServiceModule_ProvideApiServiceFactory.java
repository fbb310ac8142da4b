/*
 * Forwards the Retrofit builder to NetworkModule's singleton and returns its ApiService.
 * checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package di;

import app.di.NetworkModule;
import com.galvarix.videoder.core.data.networking.ApiService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Provides the ApiService that NetworkModule.provideApiService builds.
 */
public final class ApiServiceModule_ProvideApiServiceFactory {
    private ApiServiceModule_ProvideApiServiceFactory() {}

    public static ApiService provideApiService(Retrofit.Builder retrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofitBuilder));
    }
}
