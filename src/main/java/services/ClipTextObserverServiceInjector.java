/*
 * Sets a ClipTextObserverService's injected fields by plain assignment, one static method per
 * dependency; each method writes only its own field, so the three calls can come in any order.
 */
package services;

import analytics.AnalyticsTracker;

import androidx.core.app.NotificationCompat;

import app.download.PreferenceHandler;

import com.galvarix.videoder.framework.services.ClipTextObserverService;

/**
 * Sets the injected fields of a ClipTextObserverService.
 */
public final class ClipTextObserverServiceInjector {
    private ClipTextObserverServiceInjector() {}

    public static void injectPreferenceHandler(ClipTextObserverService instance, PreferenceHandler preferenceHandler) {
        instance.preferenceHandler = preferenceHandler;
    }

    /**
     * The builder passed as downloadHelper is stored in notificationBuilder.
     */
    public static void injectDownloadHelper(ClipTextObserverService instance, NotificationCompat.Builder downloadHelper) {
        instance.notificationBuilder = downloadHelper;
    }

    public static void injectAnalyticsTracker(ClipTextObserverService instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }
}
