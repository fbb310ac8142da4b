package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.ShareChatActivity;

/**
 * Injects a ShareChatActivity; the activity component implements it.
 */
public interface ShareChatActivity_GeneratedInjector {
    void select(ShareChatActivity activity);
}
