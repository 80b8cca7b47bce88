/*
 * Builds FetchPromotedContentUseCaseImpl instances for Dagger from four providers. create stores
 * the providers, and each get call pulls one value from every provider and passes them, in
 * constructor order, to newInstance. Nothing is cached here, so each get yields a new use case
 * object. Whether the dependencies themselves are shared depends on the providers passed in.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.usecases;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedContentRepository;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPromotedContentUseCaseImpl_Factory implements Factory<FetchPromotedContentUseCaseImpl> {
  /**
   * Providers are held instead of resolved values, so each dependency is fetched only when get
   * runs, not when the factory is built.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<StaticEndpointRepository> staticEndpointRepositoryProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<PromotedContentRepository> promotedContentRepositoryProvider;

  public FetchPromotedContentUseCaseImpl_Factory(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.staticEndpointRepositoryProvider = staticEndpointRepositoryProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.promotedContentRepositoryProvider = promotedContentRepositoryProvider;
  }

  @Override
  public FetchPromotedContentUseCaseImpl get() {
    // Argument order must match newInstance and the use case constructor: configuration, static
    // endpoint repository, auth check repository, then promoted content repository.
    return newInstance(appConfigurationProvider.get(), staticEndpointRepositoryProvider.get(), authCheckInfoRepositoryProvider.get(), promotedContentRepositoryProvider.get());
  }

  public static FetchPromotedContentUseCaseImpl_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<PromotedContentRepository> promotedContentRepositoryProvider) {
    return new FetchPromotedContentUseCaseImpl_Factory(appConfigurationProvider, staticEndpointRepositoryProvider, authCheckInfoRepositoryProvider, promotedContentRepositoryProvider);
  }

  /**
   * Constructs the use case directly from already resolved values, for callers that do not go
   * through providers.
   */
  public static FetchPromotedContentUseCaseImpl newInstance(AppConfiguration appConfiguration,
      StaticEndpointRepository staticEndpointRepository,
      AuthCheckInfoRepository authCheckInfoRepository,
      PromotedContentRepository promotedContentRepository) {
    return new FetchPromotedContentUseCaseImpl(appConfiguration, staticEndpointRepository, authCheckInfoRepository, promotedContentRepository);
  }
}
