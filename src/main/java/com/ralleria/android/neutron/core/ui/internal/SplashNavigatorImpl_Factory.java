/*
 * Supplies SplashNavigatorImpl instances to Dagger, each built from the Application obtained from
 * the single injected provider.
 */
package com.ralleria.android.neutron.core.ui.internal;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashNavigatorImpl_Factory implements Factory<SplashNavigatorImpl> {
  private final Provider<Application> contextProvider;

  public SplashNavigatorImpl_Factory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashNavigatorImpl get() {
    // A new navigator is constructed on every call, and the Application is fetched from the
    // provider each time.
    return newInstance(contextProvider.get());
  }

  public static SplashNavigatorImpl_Factory create(Provider<Application> contextProvider) {
    return new SplashNavigatorImpl_Factory(contextProvider);
  }

  public static SplashNavigatorImpl newInstance(Application context) {
    return new SplashNavigatorImpl(context);
  }
}
