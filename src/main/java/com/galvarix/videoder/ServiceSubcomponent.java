/*
 * A service-scoped subcomponent that can inject the two services named by its injector supertypes,
 * using NotificationModule. Its builder takes the Service instance, and ServiceBindingModule
 * exposes that builder as a ServiceComponentBuilder.
 */
package com.galvarix.videoder;

import android.app.Service;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import builders.ServiceSubcomponentFactory;

import services.DownloadServiceInjector;
import services.NotificationServiceInjector;

import app.di.NotificationModule;

/**
 * NotificationModule is this component's only module. Any other binding the services need must
 * come from the parent component.
 */
@Subcomponent(modules = {NotificationModule.class})
public abstract class ServiceSubcomponent implements DownloadServiceInjector, NotificationServiceInjector, ServiceComponent, GeneratedComponent {

  // The Service passed to service is bound as an instance.
  @Subcomponent.Builder
  public interface ServiceSubcomponentBuilder extends ServiceSubcomponentFactory {
    @Override
    ServiceComponentBuilder service(@BindsInstance Service service);
  }
}
