package di;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import app.di.NotificationModule;
import dagger.internal.Preconditions;

/**
 * Provides the NotificationCompat.Builder that NotificationModule.provideForegroundNotification builds.
 */
public final class DownloadHelperModule_ProvideDownloadHelperFactory {
    private DownloadHelperModule_ProvideDownloadHelperFactory() {}

    public static NotificationCompat.Builder provideDownloadHelper(Context context) {
        return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideForegroundNotification(context));
    }
}
