package com.ralleria.android.neutron.auth.usecase.dagger;

import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig;
import com.ralleria.android.neutron.modulesapi.dev.AuthRoadblockOverrider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthUseCaseProviderModule_ProvideRoadblockConfigValueProviderFactory implements Factory<AuthRoadblockConfigValueProvider> {
  private final AuthUseCaseProviderModule module;

  private final Provider<AuthRoadblockOverrider> neutronDevSettingsProvider;

  /**
   * This provider is typed as AuthConfig, not AuthRoadblockConfig, so it resolves whatever the
   * graph binds for AuthConfig.
   */
  private final Provider<AuthConfig> configProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public AuthUseCaseProviderModule_ProvideRoadblockConfigValueProviderFactory(
      AuthUseCaseProviderModule module,
      Provider<AuthRoadblockOverrider> neutronDevSettingsProvider,
      Provider<AuthConfig> configProvider, Provider<AppLocalConfig> appLocalConfigProvider) {
    this.module = module;
    this.neutronDevSettingsProvider = neutronDevSettingsProvider;
    this.configProvider = configProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public AuthRoadblockConfigValueProvider get() {
    // The three providers are resolved in parameter order on every call, and nothing is cached
    // between calls.
    return provideRoadblockConfigValueProvider(module, neutronDevSettingsProvider.get(), configProvider.get(), appLocalConfigProvider.get());
  }

  public static AuthUseCaseProviderModule_ProvideRoadblockConfigValueProviderFactory create(
      AuthUseCaseProviderModule module,
      Provider<AuthRoadblockOverrider> neutronDevSettingsProvider,
      Provider<AuthConfig> configProvider, Provider<AppLocalConfig> appLocalConfigProvider) {
    return new AuthUseCaseProviderModule_ProvideRoadblockConfigValueProviderFactory(module, neutronDevSettingsProvider, configProvider, appLocalConfigProvider);
  }

  public static AuthRoadblockConfigValueProvider provideRoadblockConfigValueProvider(
      AuthUseCaseProviderModule instance, AuthRoadblockOverrider neutronDevSettings,
      AuthConfig config, AppLocalConfig appLocalConfig) {
    // A null from the module method triggers a NullPointerException with this message, so callers
    // can rely on a non-null value provider.
    return Preconditions.checkNotNull(instance.provideRoadblockConfigValueProvider(neutronDevSettings, config, appLocalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
