/*
 * Passes the ApiService to NetworkModule's singleton and returns the RemoteFetcher it makes.
 * Dagger's not-null check turns a null return into a NullPointerException.
 */
package di;

import app.di.NetworkModule;
import app.source.RemoteFetcher;
import com.galvarix.videoder.core.data.networking.ApiService;
import dagger.internal.Preconditions;

/**
 * Provides the RemoteFetcher that NetworkModule.provideRemoteFetcher builds.
 */
public final class RemoteFetcherModule_ProvideRemoteFetcherFactory {
    private RemoteFetcherModule_ProvideRemoteFetcherFactory() {}

    public static RemoteFetcher provideRemoteFetcher(ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRemoteFetcher(apiService));
    }
}
