/*
 * Wraps each screen's base context so that its resources use the language saved under
 * "select_language".
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import app.download.AppPreferences;

import java.util.Locale;

/**
 * Base of the screens: shows them in the language chosen on the home screen ("select_language").
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = new AppPreferences(newBase).getStringValue("select_language");
        // Without a saved language, the system configuration is used unchanged.
        if (language == null || language.isEmpty()) {
            super.attachBaseContext(newBase);
            return;
        }
        Locale locale = new Locale(language);
        // The process default locale is also set, so locale-aware formatting follows the same
        // language as the resources.
        Locale.setDefault(locale);
        // The configuration is copied, so the resources of newBase keep their own.
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
