package di;

import app.di.NetworkModule;
import app.reel.ReelRepository;
import com.galvarix.videoder.core.data.networking.ApiService;
import inject.Preconditions;

/**
 * Provides the ReelRepository that NetworkModule.provideReelRepository builds.
 */
public final class ReelModule_ProvideReelRepositoryFactory {
    private ReelModule_ProvideReelRepositoryFactory() {}

    public static ReelRepository provideReelRepository(ApiService apiService) {
        return Preconditions.checkNonNullResult(NetworkModule.INSTANCE.provideReelRepository(apiService));
    }
}
