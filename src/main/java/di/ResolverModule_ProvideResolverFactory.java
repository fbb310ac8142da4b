package di;

import app.di.NetworkModule;
import inject.Preconditions;
import resolver.Resolver;

/**
 * Provides the Resolver that NetworkModule.provideResolver builds.
 */
public final class ResolverModule_ProvideResolverFactory {
    private ResolverModule_ProvideResolverFactory() {}

    public static Resolver provideResolver() {
        return Preconditions.checkNonNullResult(NetworkModule.INSTANCE.provideResolver());
    }
}
