/*
 * Builds NeutronBentoDependencyFactory objects for Dagger, handing each one the
 * NeutronConnectivityManager that the stored Provider returns when get is called.
 */
package com.ralleria.android.neutron.bento.internal;

import com.ralleria.android.neutron.modulesapi.connectivitymanager.NeutronConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronBentoDependencyFactory_Factory implements Factory<NeutronBentoDependencyFactory> {
  private final Provider<NeutronConnectivityManager> connectivityManagerProvider;

  /**
   * Keeps the provider unresolved, so creating this factory does not require the connectivity
   * manager to be built yet.
   */
  public NeutronBentoDependencyFactory_Factory(
      Provider<NeutronConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Each call constructs a new NeutronBentoDependencyFactory; nothing is cached.
   */
  @Override
  public NeutronBentoDependencyFactory get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static NeutronBentoDependencyFactory_Factory create(
      Provider<NeutronConnectivityManager> connectivityManagerProvider) {
    return new NeutronBentoDependencyFactory_Factory(connectivityManagerProvider);
  }

  /**
   * Direct path for a caller that already holds a connectivity manager.
   */
  public static NeutronBentoDependencyFactory newInstance(
      NeutronConnectivityManager connectivityManager) {
    return new NeutronBentoDependencyFactory(connectivityManager);
  }
}
