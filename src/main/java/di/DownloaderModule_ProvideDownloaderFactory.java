/*
 * Asks NetworkModule's shared instance for the Downloader and passes it through Dagger's not-null
 * check, so a null return throws at once.
 */
package di;

import app.di.NetworkModule;
import app.download.Downloader;
import dagger.internal.Preconditions;

/**
 * Provides the Downloader that NetworkModule.provideDownloader builds.
 */
public final class DownloaderModule_ProvideDownloaderFactory {
    private DownloaderModule_ProvideDownloaderFactory() {}

    public static Downloader provideDownloader() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDownloader());
    }
}
