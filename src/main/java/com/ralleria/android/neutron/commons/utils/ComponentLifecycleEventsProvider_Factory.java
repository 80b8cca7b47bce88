/*
 * Builds ComponentLifecycleEventsProvider objects for injection from a provided Application.
 * create or the constructor stores the Application provider, and get combines that provider with
 * newInstance to build an object.
 */
package com.ralleria.android.neutron.commons.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentLifecycleEventsProvider_Factory implements Factory<ComponentLifecycleEventsProvider> {
  private final Provider<Application> applicationProvider;

  public ComponentLifecycleEventsProvider_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ComponentLifecycleEventsProvider get() {
    // Both the Application and the result are fetched or built anew on each call; nothing is
    // cached here.
    return newInstance(applicationProvider.get());
  }

  public static ComponentLifecycleEventsProvider_Factory create(
      Provider<Application> applicationProvider) {
    return new ComponentLifecycleEventsProvider_Factory(applicationProvider);
  }

  public static ComponentLifecycleEventsProvider newInstance(Application application) {
    return new ComponentLifecycleEventsProvider(application);
  }
}
