/*
 * Supplies the offline-content prefetch use case to Dagger's object graph. It holds four
 * providers, for the header-image prefetch use case, the static endpoint repository, the app
 * configuration and the writable offline repository. Each get resolves all four and passes them in
 * that order through newInstance into the use case constructor. Because a Dagger Factory is itself
 * a Provider, a PrefetchHeaderImageFromScreenUseCase_Factory can be passed in as the first
 * provider.
 */
package com.ralleria.android.neutron.kids.library.internal.app.init;

import com.ralleria.android.neutron.kids.library.internal.offline.ReadWriteOfflineRepository;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefetchOfflineContentUseCase_Factory implements Factory<PrefetchOfflineContentUseCase> {
  private final Provider<PrefetchHeaderImageFromScreenUseCase> prefetchHeaderImageFromScreenUseCaseProvider;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<ReadWriteOfflineRepository> offlineRepositoryWriterProvider;

  public PrefetchOfflineContentUseCase_Factory(
      Provider<PrefetchHeaderImageFromScreenUseCase> prefetchHeaderImageFromScreenUseCaseProvider,
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ReadWriteOfflineRepository> offlineRepositoryWriterProvider) {
    this.prefetchHeaderImageFromScreenUseCaseProvider = prefetchHeaderImageFromScreenUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.offlineRepositoryWriterProvider = offlineRepositoryWriterProvider;
  }

  @Override
  public PrefetchOfflineContentUseCase get() {
    // Providers are resolved left to right on every call, so an exception from an earlier provider
    // stops the later ones from being asked; when all succeed, each call yields a new use case.
    return newInstance(prefetchHeaderImageFromScreenUseCaseProvider.get(), repositoryProvider.get(), appConfigurationProvider.get(), offlineRepositoryWriterProvider.get());
  }

  public static PrefetchOfflineContentUseCase_Factory create(
      Provider<PrefetchHeaderImageFromScreenUseCase> prefetchHeaderImageFromScreenUseCaseProvider,
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<ReadWriteOfflineRepository> offlineRepositoryWriterProvider) {
    return new PrefetchOfflineContentUseCase_Factory(prefetchHeaderImageFromScreenUseCaseProvider, repositoryProvider, appConfigurationProvider, offlineRepositoryWriterProvider);
  }

  /**
   * Lets callers that already hold all four values skip the providers entirely; the parameter
   * order mirrors the constructor.
   */
  public static PrefetchOfflineContentUseCase newInstance(
      PrefetchHeaderImageFromScreenUseCase prefetchHeaderImageFromScreenUseCase,
      StaticEndpointRepository repository, AppConfiguration appConfiguration,
      ReadWriteOfflineRepository offlineRepositoryWriter) {
    return new PrefetchOfflineContentUseCase(prefetchHeaderImageFromScreenUseCase, repository, appConfiguration, offlineRepositoryWriter);
  }
}
