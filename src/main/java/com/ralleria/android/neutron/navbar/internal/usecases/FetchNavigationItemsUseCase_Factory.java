/*
 * Dagger factory that builds FetchNavigationItemsUseCase from a StaticEndpointRepository and an
 * AppConfiguration. The two providers are kept from construction, and create is only a static way
 * to call the constructor; get then pulls one value from each provider and passes them to
 * newInstance, which calls the use case constructor directly.
 */
package com.ralleria.android.neutron.navbar.internal.usecases;

import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class FetchNavigationItemsUseCase_Factory implements Factory<FetchNavigationItemsUseCase> {
  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<AppConfiguration> configProvider;

  public FetchNavigationItemsUseCase_Factory(Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> configProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public FetchNavigationItemsUseCase get() {
    // Providers are read on every call, repository first and then config, so repeated calls yield
    // separate use cases.
    return newInstance(repositoryProvider.get(), configProvider.get());
  }

  public static FetchNavigationItemsUseCase_Factory create(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> configProvider) {
    return new FetchNavigationItemsUseCase_Factory(repositoryProvider, configProvider);
  }

  public static FetchNavigationItemsUseCase newInstance(StaticEndpointRepository repository,
      AppConfiguration config) {
    return new FetchNavigationItemsUseCase(repository, config);
  }
}
