/*
 * Takes an already built FacebookApiService and returns the repository that NetworkModule's
 * singleton makes from it. The not-null check throws a NullPointerException when the module
 * returns null.
 */
package di;

import app.di.NetworkModule;
import app.facebook.FacebookRepository;
import com.galvarix.videoder.core.data.networking.FacebookApiService;
import dagger.internal.Preconditions;

/**
 * Provides the FacebookRepository that NetworkModule.provideFacebookRepository builds.
 */
public final class FacebookModule_ProvideFacebookRepositoryFactory {
    private FacebookModule_ProvideFacebookRepositoryFactory() {}

    public static FacebookRepository provideFacebookRepository(FacebookApiService facebookApiService) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFacebookRepository(facebookApiService));
    }
}
