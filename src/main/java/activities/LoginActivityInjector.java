/*
 * Static setter the injection code calls to put a PreferenceHandler into a LoginActivity's field,
 * replacing whatever that field held before.
 */
package activities;

import app.download.PreferenceHandler;

import com.galvarix.videoder.framework.presentation.ui.activity.LoginActivity;

/**
 * Sets the injected fields of a LoginActivity.
 */
public final class LoginActivityInjector {
    private LoginActivityInjector() {}

    public static void injectPreferenceHandler(LoginActivity instance, PreferenceHandler preferenceHandler) {
        instance.preferenceHandler = preferenceHandler;
    }
}
