package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.HomeActivity;

/**
 * Injects a HomeActivity; the activity component implements it.
 */
public interface HomeActivity_GeneratedInjector {
    void select(HomeActivity activity);
}
