package di;

import com.galvarix.videoder.framework.presentation.ui.activity.ChingariActivity;

/**
 * Injects a ChingariActivity; the activity component implements it.
 */
public interface ChingariActivity_GeneratedInjector {
    void select(ChingariActivity activity);
}
