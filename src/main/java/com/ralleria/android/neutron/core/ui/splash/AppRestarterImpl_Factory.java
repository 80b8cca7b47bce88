/*
 * Creates AppRestarterImpl objects for Dagger by pairing a DependencyRefresher with a
 * SplashNavigator, each taken from its own provider.
 */
package com.ralleria.android.neutron.core.ui.splash;

import com.ralleria.android.neutron.modulesapi.core.DependencyRefresher;
import com.ralleria.android.neutron.modulesapi.core.SplashNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRestarterImpl_Factory implements Factory<AppRestarterImpl> {
  private final Provider<DependencyRefresher> dependencyRefresherProvider;

  private final Provider<SplashNavigator> splashNavigatorProvider;

  public AppRestarterImpl_Factory(Provider<DependencyRefresher> dependencyRefresherProvider,
      Provider<SplashNavigator> splashNavigatorProvider) {
    this.dependencyRefresherProvider = dependencyRefresherProvider;
    this.splashNavigatorProvider = splashNavigatorProvider;
  }

  @Override
  public AppRestarterImpl get() {
    // Both providers are queried in constructor argument order, refresher first, and a fresh
    // AppRestarterImpl is returned on each call.
    return newInstance(dependencyRefresherProvider.get(), splashNavigatorProvider.get());
  }

  public static AppRestarterImpl_Factory create(
      Provider<DependencyRefresher> dependencyRefresherProvider,
      Provider<SplashNavigator> splashNavigatorProvider) {
    return new AppRestarterImpl_Factory(dependencyRefresherProvider, splashNavigatorProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies; nothing is cached.
   */
  public static AppRestarterImpl newInstance(DependencyRefresher dependencyRefresher,
      SplashNavigator splashNavigator) {
    return new AppRestarterImpl(dependencyRefresher, splashNavigator);
  }
}
