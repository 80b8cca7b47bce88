/*
 * Constructs GetSingleContentUseCase from a StaticEndpointRepository and an AppConfiguration, both
 * resolved through providers when get() runs. The static newInstance is the only place the
 * constructor is called. get() uses it, and callers that already have the values can use it too.
 */
package com.ralleria.android.neutron.core.splash;

import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSingleContentUseCase_Factory implements Factory<GetSingleContentUseCase> {
  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public GetSingleContentUseCase_Factory(Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public GetSingleContentUseCase get() {
    // Every get() returns a new use case object, and the repository is fetched before the
    // configuration.
    return newInstance(repositoryProvider.get(), appConfigurationProvider.get());
  }

  public static GetSingleContentUseCase_Factory create(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    // create performs no lookups.
    return new GetSingleContentUseCase_Factory(repositoryProvider, appConfigurationProvider);
  }

  public static GetSingleContentUseCase newInstance(StaticEndpointRepository repository,
      AppConfiguration appConfiguration) {
    return new GetSingleContentUseCase(repository, appConfiguration);
  }
}
