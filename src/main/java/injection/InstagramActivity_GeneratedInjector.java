package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.InstagramActivity;

/**
 * Injects a InstagramActivity; the activity component implements it.
 */
public interface InstagramActivity_GeneratedInjector {
    void select(InstagramActivity activity);
}
