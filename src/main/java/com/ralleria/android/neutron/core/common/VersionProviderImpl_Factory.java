/*
 * Creates VersionProviderImpl objects from a VersionStorage provider and an AppLocalConfig
 * provider. get() resolves both, storage first, and delegates to newInstance, which calls the
 * constructor, so each call gives a new object.
 */
package com.ralleria.android.neutron.core.common;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionProviderImpl_Factory implements Factory<VersionProviderImpl> {
  private final Provider<VersionStorage> versionStorageProvider;

  private final Provider<AppLocalConfig> appConfigProvider;

  public VersionProviderImpl_Factory(Provider<VersionStorage> versionStorageProvider,
      Provider<AppLocalConfig> appConfigProvider) {
    this.versionStorageProvider = versionStorageProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public VersionProviderImpl get() {
    return newInstance(versionStorageProvider.get(), appConfigProvider.get());
  }

  public static VersionProviderImpl_Factory create(
      Provider<VersionStorage> versionStorageProvider,
      Provider<AppLocalConfig> appConfigProvider) {
    return new VersionProviderImpl_Factory(versionStorageProvider, appConfigProvider);
  }

  /**
   * Lets code that already holds a VersionStorage and an AppLocalConfig build the provider
   * directly, without any Provider lookups.
   */
  public static VersionProviderImpl newInstance(VersionStorage versionStorage,
      AppLocalConfig appConfig) {
    return new VersionProviderImpl(versionStorage, appConfig);
  }
}
