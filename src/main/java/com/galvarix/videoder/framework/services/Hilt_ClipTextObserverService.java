package com.galvarix.videoder.framework.services;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import services.DownloadServiceInjector;

/**
 * Base for ClipTextObserverService: injects it from its service component before its own onCreate work; the cast in
 * inject() holds only when this instance is a ClipTextObserverService.
 */
public abstract class Hilt_ClipTextObserverService extends Service
    implements GeneratedComponentManager<Object> {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DownloadServiceInjector) generatedComponent()).inject(UnsafeCasts.<ClipTextObserverService>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
