/*
 * Builds GetPredictiveSearchItemsUseCase objects for Dagger from an app configuration provider and
 * an endpoint repository provider. The factory made by create stores both providers, and get
 * resolves them on each call. It then passes them to newInstance, which gives the constructor the
 * configuration first and the repository second.
 */
package com.ralleria.android.neutron.search.internal.usecase;

import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPredictiveSearchItemsUseCase_Factory implements Factory<GetPredictiveSearchItemsUseCase> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  public GetPredictiveSearchItemsUseCase_Factory(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPredictiveSearchItemsUseCase get() {
    return newInstance(appConfigurationProvider.get(), repositoryProvider.get());
  }

  public static GetPredictiveSearchItemsUseCase_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    return new GetPredictiveSearchItemsUseCase_Factory(appConfigurationProvider, repositoryProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build the use case without a
   * factory or providers.
   */
  public static GetPredictiveSearchItemsUseCase newInstance(
      AppConfiguration appConfiguration, StaticEndpointRepository repository) {
    return new GetPredictiveSearchItemsUseCase(appConfiguration, repository);
  }
}
