package services;

import com.galvarix.videoder.framework.services.ClipTextObserverService;

/**
 * Injects a ClipTextObserverService; the service component implements it.
 */
public interface DownloadServiceInjector {
    void inject(ClipTextObserverService service);
}
