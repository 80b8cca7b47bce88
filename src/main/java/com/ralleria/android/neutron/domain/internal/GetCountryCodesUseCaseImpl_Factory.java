/*
 * Assembles GetCountryCodesUseCaseImpl from four dependencies: a static endpoint repository, a
 * country detection config, a configuration URL provider and an EuDsmCountryCodeHandler. create
 * stores the four providers. get() resolves each of them and delegates to newInstance, which calls
 * the constructor with the arguments in the same order. No instance is cached here, so each get()
 * yields a new use case object.
 */
package com.ralleria.android.neutron.domain.internal;

import com.ralleria.android.neutron.modulesapi.country.config.EuDsmCountryCodeHandler;
import com.ralleria.android.neutron.modulesapi.domain.CountryDetectionConfig;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.config.ConfigurationUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCountryCodesUseCaseImpl_Factory implements Factory<GetCountryCodesUseCaseImpl> {
  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<CountryDetectionConfig> countryDetectionConfigProvider;

  /**
   * Although it is typed as ConfigurationUrlProvider, it is passed on as the urlConfiguration
   * argument, the third constructor parameter.
   */
  private final Provider<ConfigurationUrlProvider> urlConfigurationProvider;

  private final Provider<EuDsmCountryCodeHandler> euDsmCountryCodeHandlerProvider;

  public GetCountryCodesUseCaseImpl_Factory(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<CountryDetectionConfig> countryDetectionConfigProvider,
      Provider<ConfigurationUrlProvider> urlConfigurationProvider,
      Provider<EuDsmCountryCodeHandler> euDsmCountryCodeHandlerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.countryDetectionConfigProvider = countryDetectionConfigProvider;
    this.urlConfigurationProvider = urlConfigurationProvider;
    this.euDsmCountryCodeHandlerProvider = euDsmCountryCodeHandlerProvider;
  }

  @Override
  public GetCountryCodesUseCaseImpl get() {
    // All four providers are queried on each call; if one throws, construction stops and the use
    // case is not created.
    return newInstance(repositoryProvider.get(), countryDetectionConfigProvider.get(), urlConfigurationProvider.get(), euDsmCountryCodeHandlerProvider.get());
  }

  public static GetCountryCodesUseCaseImpl_Factory create(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<CountryDetectionConfig> countryDetectionConfigProvider,
      Provider<ConfigurationUrlProvider> urlConfigurationProvider,
      Provider<EuDsmCountryCodeHandler> euDsmCountryCodeHandlerProvider) {
    return new GetCountryCodesUseCaseImpl_Factory(repositoryProvider, countryDetectionConfigProvider, urlConfigurationProvider, euDsmCountryCodeHandlerProvider);
  }

  /**
   * Parameter order mirrors the constructor, and the four types differ, so a misordering fails to
   * compile instead of silently swapping values.
   */
  public static GetCountryCodesUseCaseImpl newInstance(StaticEndpointRepository repository,
      CountryDetectionConfig countryDetectionConfig, ConfigurationUrlProvider urlConfiguration,
      EuDsmCountryCodeHandler euDsmCountryCodeHandler) {
    return new GetCountryCodesUseCaseImpl(repository, countryDetectionConfig, urlConfiguration, euDsmCountryCodeHandler);
  }
}
