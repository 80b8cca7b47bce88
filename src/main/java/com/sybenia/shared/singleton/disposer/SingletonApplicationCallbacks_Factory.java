/*
 * Builds SingletonApplicationCallbacks objects for Dagger from a provider of the Android
 * Application. Each get takes the Application from the provider and hands it to newInstance.
 */
package com.sybenia.shared.singleton.disposer;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SingletonApplicationCallbacks_Factory implements Factory<SingletonApplicationCallbacks> {
  private final Provider<Application> applicationProvider;

  public SingletonApplicationCallbacks_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SingletonApplicationCallbacks get() {
    return newInstance(applicationProvider.get());
  }

  public static SingletonApplicationCallbacks_Factory create(
      Provider<Application> applicationProvider) {
    return new SingletonApplicationCallbacks_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already holds the Application build the object directly, skipping the
   * provider.
   */
  public static SingletonApplicationCallbacks newInstance(Application application) {
    return new SingletonApplicationCallbacks(application);
  }
}
