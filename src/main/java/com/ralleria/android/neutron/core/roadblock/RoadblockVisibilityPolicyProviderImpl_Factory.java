/*
 * Creates RoadblockVisibilityPolicyProviderImpl instances by calling its constructor with an
 * AppConfiguration and an AuthConfig taken from providers. Unlike the module-backed factories, it
 * uses no module and performs no null check; newInstance simply constructs the object.
 */
package com.ralleria.android.neutron.core.roadblock;

import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadblockVisibilityPolicyProviderImpl_Factory implements Factory<RoadblockVisibilityPolicyProviderImpl> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AuthConfig> authConfigProvider;

  public RoadblockVisibilityPolicyProviderImpl_Factory(
      Provider<AppConfiguration> appConfigurationProvider, Provider<AuthConfig> authConfigProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.authConfigProvider = authConfigProvider;
  }

  @Override
  public RoadblockVisibilityPolicyProviderImpl get() {
    // Each get() builds a new instance, fetching both dependencies afresh in constructor-argument
    // order.
    return newInstance(appConfigurationProvider.get(), authConfigProvider.get());
  }

  public static RoadblockVisibilityPolicyProviderImpl_Factory create(
      Provider<AppConfiguration> appConfigurationProvider, Provider<AuthConfig> authConfigProvider) {
    return new RoadblockVisibilityPolicyProviderImpl_Factory(appConfigurationProvider, authConfigProvider);
  }

  public static RoadblockVisibilityPolicyProviderImpl newInstance(
      AppConfiguration appConfiguration, AuthConfig authConfig) {
    // newInstance is static, so callers that already hold the two values can skip the providers.
    return new RoadblockVisibilityPolicyProviderImpl(appConfiguration, authConfig);
  }
}
