/*
 * Provides SynchronizePavUseCase objects from five providers: the files manager, app
 * configuration, static endpoint repository, asset manifest fetcher and local manifest fetcher.
 * Nothing here is deferred, so building the use case resolves all five dependencies at once.
 * create keeps the providers, get resolves them, and newInstance calls the constructor with the
 * arguments in the same order.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.internal.assets.AssetManifestFetcher;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SynchronizePavUseCase_Factory implements Factory<SynchronizePavUseCase> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<AssetManifestFetcher> assetManifestFetcherProvider;

  private final Provider<LocalManifestFetcher> localManifestFetcherProvider;

  public SynchronizePavUseCase_Factory(Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AssetManifestFetcher> assetManifestFetcherProvider,
      Provider<LocalManifestFetcher> localManifestFetcherProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.repositoryProvider = repositoryProvider;
    this.assetManifestFetcherProvider = assetManifestFetcherProvider;
    this.localManifestFetcherProvider = localManifestFetcherProvider;
  }

  @Override
  public SynchronizePavUseCase get() {
    // The providers are queried left to right in constructor order on each call. If any one fails,
    // creation stops before the constructor runs. Repeated calls return distinct use case objects,
    // each holding whatever the bindings supply at that moment.
    return newInstance(pavFilesManagerProvider.get(), appConfigurationProvider.get(), repositoryProvider.get(), assetManifestFetcherProvider.get(), localManifestFetcherProvider.get());
  }

  public static SynchronizePavUseCase_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<AssetManifestFetcher> assetManifestFetcherProvider,
      Provider<LocalManifestFetcher> localManifestFetcherProvider) {
    return new SynchronizePavUseCase_Factory(pavFilesManagerProvider, appConfigurationProvider, repositoryProvider, assetManifestFetcherProvider, localManifestFetcherProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds all five objects can build the
   * use case directly.
   */
  public static SynchronizePavUseCase newInstance(PavFilesManager pavFilesManager,
      AppConfiguration appConfiguration, StaticEndpointRepository repository,
      AssetManifestFetcher assetManifestFetcher, LocalManifestFetcher localManifestFetcher) {
    return new SynchronizePavUseCase(pavFilesManager, appConfiguration, repository, assetManifestFetcher, localManifestFetcher);
  }
}
