/*
 * Supplies RootBeerFactory objects built around the Android Application. create or the constructor
 * stores the Application provider, and each get() reads it and constructs a new RootBeerFactory
 * through newInstance.
 */
package com.ralleria.android.neutron.rootdetector.internal.rootbeer;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootBeerFactory_Factory implements Factory<RootBeerFactory> {
  private final Provider<Application> applicationProvider;

  public RootBeerFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RootBeerFactory get() {
    return newInstance(applicationProvider.get());
  }

  public static RootBeerFactory_Factory create(Provider<Application> applicationProvider) {
    return new RootBeerFactory_Factory(applicationProvider);
  }

  public static RootBeerFactory newInstance(Application application) {
    return new RootBeerFactory(application);
  }
}
