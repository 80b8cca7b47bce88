package com.ralleria.android.neutron.auth.usecase.config;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRoadblockConfigValueProvider_Factory implements Factory<AuthRoadblockConfigValueProvider> {
  /**
   * Supplies the AuthRoadblockOverrider, which becomes the first constructor argument.
   */
  private final Provider<AuthRoadblockOverrider> neutronDevSettingsProvider;

  private final Provider<AuthRoadblockConfig> configProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public AuthRoadblockConfigValueProvider_Factory(
      Provider<AuthRoadblockOverrider> neutronDevSettingsProvider,
      Provider<AuthRoadblockConfig> configProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    this.neutronDevSettingsProvider = neutronDevSettingsProvider;
    this.configProvider = configProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public AuthRoadblockConfigValueProvider get() {
    // The three argument types all differ, so putting them in the wrong order fails to compile
    // rather than wiring values into the wrong parameters.
    return newInstance(neutronDevSettingsProvider.get(), configProvider.get(), appLocalConfigProvider.get());
  }

  public static AuthRoadblockConfigValueProvider_Factory create(
      Provider<AuthRoadblockOverrider> neutronDevSettingsProvider,
      Provider<AuthRoadblockConfig> configProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    return new AuthRoadblockConfigValueProvider_Factory(neutronDevSettingsProvider, configProvider, appLocalConfigProvider);
  }

  public static AuthRoadblockConfigValueProvider newInstance(
      AuthRoadblockOverrider neutronDevSettings, AuthRoadblockConfig config,
      AppLocalConfig appLocalConfig) {
    return new AuthRoadblockConfigValueProvider(neutronDevSettings, config, appLocalConfig);
  }
}
