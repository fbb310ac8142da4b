package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.TikTokActivity;

/**
 * Injects a TikTokActivity; the activity component implements it.
 */
public interface TikTokActivity_GeneratedInjector {
    void select(TikTokActivity activity);
}
