/*
 * Needs no inputs. It returns NetworkModule's logging interceptor after Dagger's not-null check,
 * which throws a NullPointerException on a null return.
 */
package di;

import app.di.NetworkModule;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the HttpLoggingInterceptor that NetworkModule.provideLoggingInterceptor builds.
 */
public final class LoggingModule_ProvideLoggingInterceptorFactory {
    private LoggingModule_ProvideLoggingInterceptorFactory() {}

    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }
}
