package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.JoshActivity;

/**
 * Injects a JoshActivity; the activity component implements it.
 */
public interface JoshActivity_GeneratedInjector {
    void select(JoshActivity activity);
}
