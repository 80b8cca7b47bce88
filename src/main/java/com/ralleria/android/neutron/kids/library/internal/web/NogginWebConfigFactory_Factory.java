/*
 * Builds NogginWebConfigFactory instances for Dagger from an AuthConfig and an AppConfiguration,
 * each pulled from its own provider.
 */
package com.ralleria.android.neutron.kids.library.internal.web;

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginWebConfigFactory_Factory implements Factory<NogginWebConfigFactory> {
  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NogginWebConfigFactory_Factory(Provider<AuthConfig> authConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.authConfigProvider = authConfigProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public NogginWebConfigFactory get() {
    // Both providers are queried on every call, auth config first, so each new object sees the
    // values current at that time; nothing is cached.
    return newInstance(authConfigProvider.get(), appConfigurationProvider.get());
  }

  public static NogginWebConfigFactory_Factory create(Provider<AuthConfig> authConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new NogginWebConfigFactory_Factory(authConfigProvider, appConfigurationProvider);
  }

  /**
   * Lets callers that already hold both values build the object without providers.
   */
  public static NogginWebConfigFactory newInstance(AuthConfig authConfig,
      AppConfiguration appConfiguration) {
    return new NogginWebConfigFactory(authConfig, appConfiguration);
  }
}
