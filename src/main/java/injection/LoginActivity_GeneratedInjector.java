package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.LoginActivity;

/**
 * Injects a LoginActivity; the activity component implements it.
 */
public interface LoginActivity_GeneratedInjector {
    void select(LoginActivity activity);
}
