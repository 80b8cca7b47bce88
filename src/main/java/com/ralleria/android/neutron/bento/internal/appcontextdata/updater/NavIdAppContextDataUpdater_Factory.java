/*
 * Builds NavIdAppContextDataUpdater objects for Dagger. The constructor keeps a NavIdParamUpdater
 * provider and a SingletonDisposables provider, and get() resolves both and passes them to
 * newInstance, which calls the updater's constructor.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavIdAppContextDataUpdater_Factory implements Factory<NavIdAppContextDataUpdater> {
  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public NavIdAppContextDataUpdater_Factory(
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public NavIdAppContextDataUpdater get() {
    // Every call yields a new updater. Whether it shares its NavIdParamUpdater or disposables with
    // earlier updaters depends on the scope of the injected providers, not on this factory.
    return newInstance(navIdParamUpdaterProvider.get(), disposablesProvider.get());
  }

  public static NavIdAppContextDataUpdater_Factory create(
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new NavIdAppContextDataUpdater_Factory(navIdParamUpdaterProvider, disposablesProvider);
  }

  /**
   * Needs no factory instance, so callers holding plain objects can build the updater directly.
   */
  public static NavIdAppContextDataUpdater newInstance(NavIdParamUpdater navIdParamUpdater,
      SingletonDisposables disposables) {
    return new NavIdAppContextDataUpdater(navIdParamUpdater, disposables);
  }
}
