/*
 * Builds InitCompleteForCurrentVersionStorageImpl objects for Dagger from SharedPreferences and
 * the AppLocalConfig, each drawn from its own provider.
 */
package com.ralleria.android.neutron.core.ui.splash;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitCompleteForCurrentVersionStorageImpl_Factory implements Factory<InitCompleteForCurrentVersionStorageImpl> {
  /**
   * Kept as a Provider rather than a value, so resolution happens only when get() runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public InitCompleteForCurrentVersionStorageImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public InitCompleteForCurrentVersionStorageImpl get() {
    // Every call resolves both providers again and constructs a new storage object, preferences
    // first, matching the constructor's parameter order.
    return newInstance(sharedPreferencesProvider.get(), appLocalConfigProvider.get());
  }

  public static InitCompleteForCurrentVersionStorageImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    return new InitCompleteForCurrentVersionStorageImpl_Factory(sharedPreferencesProvider, appLocalConfigProvider);
  }

  /**
   * Lets callers pass already resolved values straight to the constructor without wrapping them in
   * providers.
   */
  public static InitCompleteForCurrentVersionStorageImpl newInstance(
      SharedPreferences sharedPreferences, AppLocalConfig appLocalConfig) {
    return new InitCompleteForCurrentVersionStorageImpl(sharedPreferences, appLocalConfig);
  }
}
