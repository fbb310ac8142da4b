package di;

import com.galvarix.videoder.framework.presentation.ui.activity.FacebookActivity;

/**
 * Injects a FacebookActivity; the activity component implements it.
 */
public interface FacebookActivity_GeneratedInjector {
    void select(FacebookActivity activity);
}
