package services;

import com.galvarix.videoder.framework.services.NotificationDownloadService;

/**
 * Injects a NotificationDownloadService; the service component implements it.
 */
public interface NotificationServiceInjector {
    void inject(NotificationDownloadService service);
}
