package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.MxTakaTakActivity;

/**
 * Injects a MxTakaTakActivity; the activity component implements it.
 */
public interface MxTakaTakActivity_GeneratedInjector {
    void select(MxTakaTakActivity activity);
}
