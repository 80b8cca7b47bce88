/*
 * Builds GetRoadblockScreenUseCase objects for Dagger from an AppConfiguration and a
 * StaticEndpointRepository. The repository is fetched eagerly on get(). The configuration is
 * passed as a Lazy, so it is not resolved until the use case first asks for it.
 */
package com.ralleria.android.neutron.domain.usecase.internal;

import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRoadblockScreenUseCase_Factory implements Factory<GetRoadblockScreenUseCase> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  public GetRoadblockScreenUseCase_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRoadblockScreenUseCase get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it once and later
    // calls return the cached value. Each get() here makes a new Lazy, so caching is per use case,
    // not shared.
    return newInstance(DoubleCheck.lazy(appConfigurationProvider), repositoryProvider.get());
  }

  public static GetRoadblockScreenUseCase_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider) {
    return new GetRoadblockScreenUseCase_Factory(appConfigurationProvider, repositoryProvider);
  }

  public static GetRoadblockScreenUseCase newInstance(Lazy<AppConfiguration> appConfiguration,
      StaticEndpointRepository repository) {
    return new GetRoadblockScreenUseCase(appConfiguration, repository);
  }
}
