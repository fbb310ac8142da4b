package di;

import com.galvarix.videoder.framework.presentation.ui.activity.FacebookLoginActivity;

/**
 * Injects a FacebookLoginActivity; the activity component implements it.
 */
public interface FacebookLoginActivity_GeneratedInjector {
    void select(FacebookLoginActivity activity);
}
