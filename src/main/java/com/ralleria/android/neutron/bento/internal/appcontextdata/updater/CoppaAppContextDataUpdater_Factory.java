/*
 * Produces CoppaAppContextDataUpdater objects for Dagger by resolving a BentoWrapper and a
 * SingletonDisposables from their providers on each get() call and passing both, in that order, to
 * newInstance.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.quadafen.playplex.reporting.bento.BentoWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoppaAppContextDataUpdater_Factory implements Factory<CoppaAppContextDataUpdater> {
  private final Provider<BentoWrapper> bentoWrapperProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public CoppaAppContextDataUpdater_Factory(Provider<BentoWrapper> bentoWrapperProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.bentoWrapperProvider = bentoWrapperProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public CoppaAppContextDataUpdater get() {
    // Both providers are read eagerly, unlike the Lazy-wrapped ones elsewhere in this package, so
    // a failure inside either provider surfaces here when the updater is requested.
    return newInstance(bentoWrapperProvider.get(), disposablesProvider.get());
  }

  public static CoppaAppContextDataUpdater_Factory create(
      Provider<BentoWrapper> bentoWrapperProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new CoppaAppContextDataUpdater_Factory(bentoWrapperProvider, disposablesProvider);
  }

  public static CoppaAppContextDataUpdater newInstance(BentoWrapper bentoWrapper,
      SingletonDisposables disposables) {
    return new CoppaAppContextDataUpdater(bentoWrapper, disposables);
  }
}
