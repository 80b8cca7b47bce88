/*
 * Builds ShouldShowAccountConnectStrategyImpl objects for Dagger from a roadblock config provider
 * and SharedPreferences. An instance comes either from the provider-backed get() or from the
 * static newInstance with ready values.
 */
package com.ralleria.android.neutron.core.ui.internal;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowAccountConnectStrategyImpl_Factory implements Factory<ShouldShowAccountConnectStrategyImpl> {
  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ShouldShowAccountConnectStrategyImpl_Factory(
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.roadblockConfigProvider = roadblockConfigProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShouldShowAccountConnectStrategyImpl get() {
    // Each call asks both providers for a value and constructs a new object, so whether instances
    // are shared depends on the providers' own scoping, not on this factory.
    return newInstance(roadblockConfigProvider.get(), sharedPreferencesProvider.get());
  }

  public static ShouldShowAccountConnectStrategyImpl_Factory create(
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ShouldShowAccountConnectStrategyImpl_Factory(roadblockConfigProvider, sharedPreferencesProvider);
  }

  /**
   * Takes already resolved dependencies, letting callers build an instance without any Provider.
   */
  public static ShouldShowAccountConnectStrategyImpl newInstance(
      AuthRoadblockConfigValueProvider roadblockConfig, SharedPreferences sharedPreferences) {
    return new ShouldShowAccountConnectStrategyImpl(roadblockConfig, sharedPreferences);
  }
}
