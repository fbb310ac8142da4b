package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.LikeeActivity;

/**
 * Injects a LikeeActivity; the activity component implements it.
 */
public interface LikeeActivity_GeneratedInjector {
    void select(LikeeActivity activity);
}
