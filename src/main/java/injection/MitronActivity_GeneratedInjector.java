package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.MitronActivity;

/**
 * Injects a MitronActivity; the activity component implements it.
 */
public interface MitronActivity_GeneratedInjector {
    void select(MitronActivity activity);
}
