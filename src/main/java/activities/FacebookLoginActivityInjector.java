/*
 * Writes the given preference handler straight into a FacebookLoginActivity's field for the
 * injection code; the private constructor leaves this static setter as the class's only use.
 */
package activities;

import app.download.PreferenceHandler;

import com.galvarix.videoder.framework.presentation.ui.activity.FacebookLoginActivity;

/**
 * Sets the injected fields of a FacebookLoginActivity.
 */
public final class FacebookLoginActivityInjector {
    private FacebookLoginActivityInjector() {}

    public static void injectPreferenceHandler(FacebookLoginActivity instance, PreferenceHandler preferenceHandler) {
        instance.preferenceHandler = preferenceHandler;
    }
}
