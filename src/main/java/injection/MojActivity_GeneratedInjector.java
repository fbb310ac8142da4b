package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.MojActivity;

/**
 * Injects a MojActivity; the activity component implements it.
 */
public interface MojActivity_GeneratedInjector {
    void select(MojActivity activity);
}
