/*
 * Dagger factory that builds a NeutronPaginationConfigProvider from an AppConfiguration, which it
 * obtains through an injected Provider.
 */
package com.ralleria.android.neutron.commons;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronPaginationConfigProvider_Factory implements Factory<NeutronPaginationConfigProvider> {
  private final Provider<AppConfiguration> configurationProvider;

  public NeutronPaginationConfigProvider_Factory(Provider<AppConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NeutronPaginationConfigProvider get() {
    // Each call asks the provider for the configuration again and returns a new instance, so this
    // factory never reuses an instance itself.
    return newInstance(configurationProvider.get());
  }

  public static NeutronPaginationConfigProvider_Factory create(
      Provider<AppConfiguration> configurationProvider) {
    return new NeutronPaginationConfigProvider_Factory(configurationProvider);
  }

  public static NeutronPaginationConfigProvider newInstance(AppConfiguration configuration) {
    return new NeutronPaginationConfigProvider(configuration);
  }
}
