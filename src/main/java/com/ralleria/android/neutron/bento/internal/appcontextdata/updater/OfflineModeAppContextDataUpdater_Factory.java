/*
 * Supplies OfflineModeAppContextDataUpdater objects for Dagger from a NeutronConnectivityManager
 * provider and a SingletonDisposables provider. get() resolves both on each call and forwards them
 * to newInstance. create and newInstance give static access to the constructors of the factory and
 * the updater.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineModeAppContextDataUpdater_Factory implements Factory<OfflineModeAppContextDataUpdater> {
  private final Provider<NeutronConnectivityManager> connectivityManagerProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public OfflineModeAppContextDataUpdater_Factory(
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public OfflineModeAppContextDataUpdater get() {
    // Arguments go by position, connectivity manager first and disposables second, matching the
    // updater's constructor. No null check is made here, so whatever the providers return is
    // passed on unchanged.
    return newInstance(connectivityManagerProvider.get(), disposablesProvider.get());
  }

  public static OfflineModeAppContextDataUpdater_Factory create(
      Provider<NeutronConnectivityManager> connectivityManagerProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new OfflineModeAppContextDataUpdater_Factory(connectivityManagerProvider, disposablesProvider);
  }

  public static OfflineModeAppContextDataUpdater newInstance(
      NeutronConnectivityManager connectivityManager, SingletonDisposables disposables) {
    return new OfflineModeAppContextDataUpdater(connectivityManager, disposables);
  }
}
