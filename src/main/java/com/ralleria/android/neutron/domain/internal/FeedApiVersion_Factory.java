/*
 * Creates FeedApiVersion objects from the Android Application. get() fetches the Application from
 * its provider on every call and hands it to newInstance, which can also be called directly.
 */
package com.ralleria.android.neutron.domain.internal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedApiVersion_Factory implements Factory<FeedApiVersion> {
  private final Provider<Application> appContextProvider;

  public FeedApiVersion_Factory(Provider<Application> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public FeedApiVersion get() {
    return newInstance(appContextProvider.get());
  }

  public static FeedApiVersion_Factory create(Provider<Application> appContextProvider) {
    return new FeedApiVersion_Factory(appContextProvider);
  }

  public static FeedApiVersion newInstance(Application appContext) {
    return new FeedApiVersion(appContext);
  }
}
