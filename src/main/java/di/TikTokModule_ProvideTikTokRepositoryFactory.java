/*
 * Builds the TikTok repository by passing the given ApiService to NetworkModule's singleton. A
 * null result is refused with a NullPointerException by Dagger's not-null check.
 */
package di;

import app.di.NetworkModule;
import app.tiktok.TikTokRepository;
import com.galvarix.videoder.core.data.networking.ApiService;
import dagger.internal.Preconditions;

/**
 * Provides the TikTokRepository that NetworkModule.provideTikTokRepository builds.
 */
public final class TikTokModule_ProvideTikTokRepositoryFactory {
    private TikTokModule_ProvideTikTokRepositoryFactory() {}

    public static TikTokRepository provideTikTokRepository(ApiService apiService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTikTokRepository(apiService));
    }
}
