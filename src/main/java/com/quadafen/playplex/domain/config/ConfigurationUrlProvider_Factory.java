/*
 * Dagger factory that builds a ConfigurationUrlProvider from a UrlConfiguration reached through a
 * Provider. get() builds a new instance on each call, while newInstance() takes an already
 * resolved configuration.
 */
package com.quadafen.playplex.domain.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationUrlProvider_Factory implements Factory<ConfigurationUrlProvider> {
  private final Provider<UrlConfiguration> configurationProvider;

  public ConfigurationUrlProvider_Factory(
      Provider<UrlConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ConfigurationUrlProvider get() {
    // The configuration is fetched from the provider at this point, not when the factory is built.
    return new ConfigurationUrlProvider(configurationProvider.get());
  }

  public static ConfigurationUrlProvider_Factory create(
      Provider<UrlConfiguration> configurationProvider) {
    return new ConfigurationUrlProvider_Factory(configurationProvider);
  }

  public static ConfigurationUrlProvider newInstance(UrlConfiguration configuration) {
    return new ConfigurationUrlProvider(configuration);
  }
}
