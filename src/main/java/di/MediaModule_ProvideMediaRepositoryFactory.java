/*
 * Builds the media repository by handing the given ApiService to NetworkModule's singleton. A null
 * return fails the not-null check with a NullPointerException.
 */
package di;

import app.di.NetworkModule;
import app.media.MediaRepository;
import com.galvarix.videoder.core.data.networking.ApiService;
import dagger.internal.Preconditions;

/**
 * Provides the MediaRepository that NetworkModule.provideMediaRepository builds.
 */
public final class MediaModule_ProvideMediaRepositoryFactory {
    private MediaModule_ProvideMediaRepositoryFactory() {}

    public static MediaRepository provideMediaRepository(ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMediaRepository(apiService));
    }
}
