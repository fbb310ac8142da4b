/*
 * Returns the Resolver from NetworkModule's singleton, taking no inputs. A null return throws a
 * NullPointerException.
 */
package di;

import app.di.NetworkModule;
import dagger.internal.Preconditions;
import resolver.Resolver;

/**
 * Provides the Resolver that NetworkModule.provideResolver builds.
 */
public final class ResolverModule_ProvideResolverFactory {
    private ResolverModule_ProvideResolverFactory() {}

    public static Resolver provideResolver() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideResolver());
    }
}
