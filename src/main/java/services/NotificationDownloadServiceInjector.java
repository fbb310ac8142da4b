/*
 * Assigns the preference handler, notification builder and analytics tracker of a
 * NotificationDownloadService, one static setter per field; no setter reads or checks another
 * field, so the calls can come in any order.
 */
package services;

import analytics.AnalyticsTracker;

import androidx.core.app.NotificationCompat;

import app.download.PreferenceHandler;

import com.galvarix.videoder.framework.services.NotificationDownloadService;

/**
 * Sets the injected fields of a NotificationDownloadService.
 */
public final class NotificationDownloadServiceInjector {
    private NotificationDownloadServiceInjector() {}

    public static void injectPreferenceHandler(NotificationDownloadService instance, PreferenceHandler preferenceHandler) {
        instance.preferenceHandler = preferenceHandler;
    }

    /**
     * The NotificationCompat builder passed as downloadHelper goes into notificationBuilder.
     */
    public static void injectDownloadHelper(NotificationDownloadService instance, NotificationCompat.Builder downloadHelper) {
        instance.notificationBuilder = downloadHelper;
    }

    public static void injectAnalyticsTracker(NotificationDownloadService instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
