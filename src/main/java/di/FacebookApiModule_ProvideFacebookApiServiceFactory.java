/*
 * Turns a Retrofit builder into the Facebook API service by forwarding it to NetworkModule's
 * singleton. The static method keeps no state, and a null result is refused with a
 * NullPointerException.
 */
package di;

import app.di.NetworkModule;
import com.galvarix.videoder.core.data.networking.FacebookApiService;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Provides the FacebookApiService that NetworkModule.provideFacebookApiService builds.
 */
public final class FacebookApiModule_ProvideFacebookApiServiceFactory {
    private FacebookApiModule_ProvideFacebookApiServiceFactory() {}

    public static FacebookApiService provideFacebookApiService(Retrofit.Builder retrofitBuilder) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFacebookApiService(retrofitBuilder));
    }
}
