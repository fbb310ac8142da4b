/*
 * Adds Hilt field injection to an AppCompatActivity subclass, unlike the BaseActivity-based
 * screens. The constructor registers a context-available listener that calls inject. inject casts
 * the lazily created activity component to LoginActivity_GeneratedInjector and calls select with
 * this instance. generatedComponent returns that component, and ViewModels are created through
 * Hilt's factory.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import injection.LoginActivity_GeneratedInjector;

public abstract class Hilt_LoginActivity extends AppCompatActivity
    implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Injection is triggered when ComponentActivity reports its context at the start of onCreate, so
   * the subclass never calls inject itself.
   */
  public Hilt_LoginActivity() {
    super();
    registerInjectionListener();
  }

  public final void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // After the first assignment the volatile read returns without locking. Rechecking under
    // componentManagerLock ensures simultaneous first callers end up with a single manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // injected is set first, so select runs at most once however often inject is called.
    if (!injected) {
      injected = true;
      ((LoginActivity_GeneratedInjector) generatedComponent()).select(UnsafeCasts.<LoginActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Routes ViewModel creation through Hilt's activity factory, built on the superclass default.
   */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
