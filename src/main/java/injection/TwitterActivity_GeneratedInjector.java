package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.TwitterActivity;

/**
 * Injects a TwitterActivity; the activity component implements it.
 */
public interface TwitterActivity_GeneratedInjector {
    void select(TwitterActivity activity);
}
