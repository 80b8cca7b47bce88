/*
 * Creates DownloadItemsRepository objects, wiring in the download manager, the metadata DAO, the
 * offline-data use case, a file factory and a downloads monitor. Each dependency comes from its
 * own provider and is resolved only when get runs, so the repository is built lazily from whatever
 * the providers return at that moment. The static newInstance path lets a caller that already
 * holds the five objects skip the providers.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.ralleria.android.neutron.commons.utils.FileWrapper;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor;
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadItemsRepository_Factory implements Factory<DownloadItemsRepository> {
  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  private final Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider;

  /**
   * DownloadAndStoreOfflineDataUseCase_Factory builds this type from its own four providers. When
   * it backs this provider, one get call here also sets off those lookups.
   */
  private final Provider<DownloadAndStoreOfflineDataUseCase> downloadAndStoreOfflineDataUseCaseProvider;

  private final Provider<FileWrapper.Factory> fileFactoryProvider;

  private final Provider<DownloadsMonitor> downloadsMonitorProvider;

  public DownloadItemsRepository_Factory(Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider,
      Provider<DownloadAndStoreOfflineDataUseCase> downloadAndStoreOfflineDataUseCaseProvider,
      Provider<FileWrapper.Factory> fileFactoryProvider,
      Provider<DownloadsMonitor> downloadsMonitorProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadItemsMetadataDaoProvider = downloadItemsMetadataDaoProvider;
    this.downloadAndStoreOfflineDataUseCaseProvider = downloadAndStoreOfflineDataUseCaseProvider;
    this.fileFactoryProvider = fileFactoryProvider;
    this.downloadsMonitorProvider = downloadsMonitorProvider;
  }

  @Override
  public DownloadItemsRepository get() {
    // Five lookups happen per call, in parameter order, and a new repository is returned every
    // time; nothing in this class caches the result.
    return newInstance(downloadManagerProvider.get(), downloadItemsMetadataDaoProvider.get(), downloadAndStoreOfflineDataUseCaseProvider.get(), fileFactoryProvider.get(), downloadsMonitorProvider.get());
  }

  public static DownloadItemsRepository_Factory create(
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider,
      Provider<DownloadAndStoreOfflineDataUseCase> downloadAndStoreOfflineDataUseCaseProvider,
      Provider<FileWrapper.Factory> fileFactoryProvider,
      Provider<DownloadsMonitor> downloadsMonitorProvider) {
    // create is equivalent to the constructor. It offers a static entry point that takes the same
    // five providers in the same order.
    return new DownloadItemsRepository_Factory(downloadManagerProvider, downloadItemsMetadataDaoProvider, downloadAndStoreOfflineDataUseCaseProvider, fileFactoryProvider, downloadsMonitorProvider);
  }

  public static DownloadItemsRepository newInstance(NeutronDownloadManager downloadManager,
      DownloadItemsMetadataDao downloadItemsMetadataDao,
      DownloadAndStoreOfflineDataUseCase downloadAndStoreOfflineDataUseCase,
      FileWrapper.Factory fileFactory, DownloadsMonitor downloadsMonitor) {
    return new DownloadItemsRepository(downloadManager, downloadItemsMetadataDao, downloadAndStoreOfflineDataUseCase, fileFactory, downloadsMonitor);
  }
}
