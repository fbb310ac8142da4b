/*
 * Passes the given ApiService to NetworkModule's singleton and returns the repository it makes.
 * Dagger's check turns a null return into an immediate NullPointerException, and nothing is cached
 * here.
 */
package di;

import app.di.NetworkModule;
import app.highlight.HighlightRepository;
import com.galvarix.videoder.core.data.networking.ApiService;
import dagger.internal.Preconditions;

/**
 * Provides the HighlightRepository that NetworkModule.provideHighlightRepository builds.
 */
public final class HighlightModule_ProvideHighlightRepositoryFactory {
    private HighlightModule_ProvideHighlightRepositoryFactory() {}

    public static HighlightRepository provideHighlightRepository(ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHighlightRepository(apiService));
    }
}
