/*
 * Static setters the injection code calls on BaseApplication: one puts the worker factory into its
 * field, the other the preference handler into its dataStore field, each overwriting what was
 * there.
 */
package app;

import app.download.PreferenceHandler;

import com.galvarix.videoder.BaseApplication;

import work.InjectingWorkerFactory;

/**
 * Sets the application's injected fields.
 */
public final class ApplicationInjector {
    private ApplicationInjector() {}

    public static void injectWorkerFactory(BaseApplication instance, InjectingWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }

    public static void injectDataStore(BaseApplication instance, PreferenceHandler dataStore) {
        instance.dataStore = dataStore;
    }
}
