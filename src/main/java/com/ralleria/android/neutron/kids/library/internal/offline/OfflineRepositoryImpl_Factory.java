/*
 * Dagger Factory that builds OfflineRepositoryImpl from the Android Application. The Application
 * provider is stored at construction and queried on each get(), which passes the result through
 * newInstance to the constructor, so every get() yields a new repository.
 */
package com.ralleria.android.neutron.kids.library.internal.offline;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineRepositoryImpl_Factory implements Factory<OfflineRepositoryImpl> {
  private final Provider<Application> applicationProvider;

  public OfflineRepositoryImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OfflineRepositoryImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static OfflineRepositoryImpl_Factory create(Provider<Application> applicationProvider) {
    return new OfflineRepositoryImpl_Factory(applicationProvider);
  }

  public static OfflineRepositoryImpl newInstance(Application application) {
    return new OfflineRepositoryImpl(application);
  }
}
