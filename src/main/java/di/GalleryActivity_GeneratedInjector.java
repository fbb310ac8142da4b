package di;

import com.galvarix.videoder.framework.presentation.ui.activity.GalleryActivity;

/**
 * Injects a GalleryActivity; the activity component implements it.
 */
public interface GalleryActivity_GeneratedInjector {
    void select(GalleryActivity activity);
}
