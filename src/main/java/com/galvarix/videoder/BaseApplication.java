package com.galvarix.videoder;

import androidx.work.Configuration;

import app.download.AppInitializer;
import app.download.PreferenceHandler;

import work.InjectingWorkerFactory;

/**
 * The application: the component injects its worker factory and preferences, and WorkManager builds
 * every worker through that factory.
 */
public class BaseApplication extends Hilt_BaseApplication implements Configuration.Provider {
    public InjectingWorkerFactory workerFactory;

    public PreferenceHandler dataStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // The connectivity checks of the screens and view models read this context.
        AppInitializer.INSTANCE.init(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // The default process name lets WorkManager run work in this (the app's only) process.
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .setDefaultProcessName(getPackageName())
                .build();
    }
}
