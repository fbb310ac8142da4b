/*
 * Asks NotificationModule's singleton to build the foreground notification builder for the given
 * context. A null result is rejected with a NullPointerException, and no builder is reused between
 * calls here.
 */
package di;

import android.content.Context;
import androidx.core.app.NotificationCompat;
import app.di.NotificationModule;
import dagger.internal.Preconditions;

/**
 * Provides the NotificationCompat.Builder that NotificationModule.provideForegroundNotification builds.
 */
public final class NotificationModule_ProvideForegroundNotificationFactory {
    private NotificationModule_ProvideForegroundNotificationFactory() {}

    public static NotificationCompat.Builder provideForegroundNotification(Context context) {
        return Preconditions.checkNotNullFromProvides(NotificationModule.INSTANCE.provideForegroundNotification(context));
    }
}
