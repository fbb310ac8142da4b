package com.galvarix.videoder;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;

import services.DownloadServiceInjector;
import services.NotificationServiceInjector;

import app.di.NotificationModule;

/**
 * Built per Service. It injects the download and notification services through one graph that
 * includes NotificationModule.
 */
@Subcomponent(modules = {NotificationModule.class})
public abstract class ServiceSubcomponent implements DownloadServiceInjector, NotificationServiceInjector, wf.c_2, cg.a_2 {

  // The Service passed to a is bound as an instance.
  @Subcomponent.Builder
  public interface ServiceSubcomponentBuilder extends yf.d_2 {
    @Override
    yf.d_2 a(@BindsInstance Service service);
  }
}
