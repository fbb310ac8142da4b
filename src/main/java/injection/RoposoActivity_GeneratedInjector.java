package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.RoposoActivity;

/**
 * Injects a RoposoActivity; the activity component implements it.
 */
public interface RoposoActivity_GeneratedInjector {
    void select(RoposoActivity activity);
}
