/*
 * Builds the reel repository from the given ApiService through NetworkModule's singleton. A null
 * result fails Dagger's not-null check with a NullPointerException.
 */
package di;

import app.di.NetworkModule;
import app.reel.ReelRepository;
import com.galvarix.videoder.core.data.networking.ApiService;
import dagger.internal.Preconditions;

/**
 * Provides the ReelRepository that NetworkModule.provideReelRepository builds.
 */
public final class ReelModule_ProvideReelRepositoryFactory {
    private ReelModule_ProvideReelRepositoryFactory() {}

    public static ReelRepository provideReelRepository(ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReelRepository(apiService));
    }
}
