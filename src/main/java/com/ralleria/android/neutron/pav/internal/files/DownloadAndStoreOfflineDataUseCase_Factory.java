/*
 * Builds DownloadAndStoreOfflineDataUseCase objects from four injected dependencies: the static
 * endpoint repository, the item-metadata DAO, the download manager and the app configuration. The
 * providers are held from construction onward. Each get call resolves all four at that moment and
 * passes them to newInstance, which calls the use case constructor directly.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;
import com.quadafen.playplex.domain.StaticEndpointRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadAndStoreOfflineDataUseCase_Factory implements Factory<DownloadAndStoreOfflineDataUseCase> {
  /**
   * Fields are final and set only in the constructor, and none is checked for null, so a missing
   * provider shows up as a NullPointerException at the first get call rather than here.
   */
  private final Provider<StaticEndpointRepository> repositoryProvider;

  private final Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider;

  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public DownloadAndStoreOfflineDataUseCase_Factory(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider,
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.downloadItemsMetadataDaoProvider = downloadItemsMetadataDaoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public DownloadAndStoreOfflineDataUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor-parameter
    // order. Whether each returns a shared or a fresh object depends on that provider, but the use
    // case itself is new on every call.
    return newInstance(repositoryProvider.get(), downloadItemsMetadataDaoProvider.get(), downloadManagerProvider.get(), appConfigurationProvider.get());
  }

  public static DownloadAndStoreOfflineDataUseCase_Factory create(
      Provider<StaticEndpointRepository> repositoryProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider,
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new DownloadAndStoreOfflineDataUseCase_Factory(repositoryProvider, downloadItemsMetadataDaoProvider, downloadManagerProvider, appConfigurationProvider);
  }

  public static DownloadAndStoreOfflineDataUseCase newInstance(StaticEndpointRepository repository,
      DownloadItemsMetadataDao downloadItemsMetadataDao, NeutronDownloadManager downloadManager,
      AppConfiguration appConfiguration) {
    return new DownloadAndStoreOfflineDataUseCase(repository, downloadItemsMetadataDao, downloadManager, appConfiguration);
  }
}
