package injection;

import com.galvarix.videoder.framework.presentation.ui.activity.WhatsAppActivity;

/**
 * Injects a WhatsAppActivity; the activity component implements it.
 */
public interface WhatsAppActivity_GeneratedInjector {
    void select(WhatsAppActivity activity);
}
