/*
 * Assembles PavFilesManagerImpl from ten dependencies: the download manager, the item-metadata and
 * history DAOs, the items repository, the assets download use case, a video game download
 * reporter, the downloads monitor, the directories manager, the orphaned-library removal use case
 * and a disposables holder. Each arrives through its own provider, which is stored at
 * construction, and all ten are resolved together on get. Types such as DownloadItemsRepository
 * have factories of their own, so one get here can fan out into further construction.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor;
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager;
import com.ralleria.android.neutron.modulesapi.pav.RemoveOrphanedCalsUseCase;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;
import com.ralleria.android.neutron.pav.internal.assets.AssetsDownloadUseCase;
import com.ralleria.android.neutron.pav.internal.reporting.VideoGameDownloadReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavFilesManagerImpl_Factory implements Factory<PavFilesManagerImpl> {
  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  private final Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider;

  private final Provider<DownloadHistoryDao> downloadHistoryDaoProvider;

  /**
   * When DownloadItemsRepository_Factory backs this provider, that provider itself pulls a
   * download manager and a metadata DAO. Those types may then be looked up twice in one get call:
   * once here and once for the repository.
   */
  private final Provider<DownloadItemsRepository> downloadItemsRepositoryProvider;

  private final Provider<AssetsDownloadUseCase> assetsDownloadUseCaseProvider;

  private final Provider<VideoGameDownloadReporter> videoGameDownloadReporterProvider;

  private final Provider<DownloadsMonitor> downloadsMonitorProvider;

  /**
   * Typed as the PavDirectoriesManager interface, so the implementation supplied is decided by
   * whatever binds the provider, not by this class.
   */
  private final Provider<PavDirectoriesManager> pavDirectoriesManagerProvider;

  /**
   * Also an interface type. RemoveOrphanedCalsUseCaseImpl_Factory builds a class of the matching
   * name, which in turn needs a RemoveCalUseCase and a dependencies DAO.
   */
  private final Provider<RemoveOrphanedCalsUseCase> removeOrphanedCalsUseCaseProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  public PavFilesManagerImpl_Factory(Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider,
      Provider<DownloadItemsRepository> downloadItemsRepositoryProvider,
      Provider<AssetsDownloadUseCase> assetsDownloadUseCaseProvider,
      Provider<VideoGameDownloadReporter> videoGameDownloadReporterProvider,
      Provider<DownloadsMonitor> downloadsMonitorProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<RemoveOrphanedCalsUseCase> removeOrphanedCalsUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadItemsMetadataDaoProvider = downloadItemsMetadataDaoProvider;
    this.downloadHistoryDaoProvider = downloadHistoryDaoProvider;
    this.downloadItemsRepositoryProvider = downloadItemsRepositoryProvider;
    this.assetsDownloadUseCaseProvider = assetsDownloadUseCaseProvider;
    this.videoGameDownloadReporterProvider = videoGameDownloadReporterProvider;
    this.downloadsMonitorProvider = downloadsMonitorProvider;
    this.pavDirectoriesManagerProvider = pavDirectoriesManagerProvider;
    this.removeOrphanedCalsUseCaseProvider = removeOrphanedCalsUseCaseProvider;
    this.disposablesProvider = disposablesProvider;
  }

  @Override
  public PavFilesManagerImpl get() {
    // All ten providers are called left to right, in the exact order of the constructor
    // parameters, before the manager exists. If any lookup throws, the later providers are never
    // called and no manager is built.
    return newInstance(downloadManagerProvider.get(), downloadItemsMetadataDaoProvider.get(), downloadHistoryDaoProvider.get(), downloadItemsRepositoryProvider.get(), assetsDownloadUseCaseProvider.get(), videoGameDownloadReporterProvider.get(), downloadsMonitorProvider.get(), pavDirectoriesManagerProvider.get(), removeOrphanedCalsUseCaseProvider.get(), disposablesProvider.get());
  }

  /**
   * Arguments must follow the constructor's order. Each parameter has a distinct Provider type, so
   * swapping two of them fails to compile rather than miswiring.
   */
  public static PavFilesManagerImpl_Factory create(
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider,
      Provider<DownloadItemsRepository> downloadItemsRepositoryProvider,
      Provider<AssetsDownloadUseCase> assetsDownloadUseCaseProvider,
      Provider<VideoGameDownloadReporter> videoGameDownloadReporterProvider,
      Provider<DownloadsMonitor> downloadsMonitorProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<RemoveOrphanedCalsUseCase> removeOrphanedCalsUseCaseProvider,
      Provider<SingletonDisposables> disposablesProvider) {
    return new PavFilesManagerImpl_Factory(downloadManagerProvider, downloadItemsMetadataDaoProvider, downloadHistoryDaoProvider, downloadItemsRepositoryProvider, assetsDownloadUseCaseProvider, videoGameDownloadReporterProvider, downloadsMonitorProvider, pavDirectoriesManagerProvider, removeOrphanedCalsUseCaseProvider, disposablesProvider);
  }

  /**
   * Takes the ten objects directly and constructs a separate manager on each call, with no caching
   * or null checks.
   */
  public static PavFilesManagerImpl newInstance(NeutronDownloadManager downloadManager,
      DownloadItemsMetadataDao downloadItemsMetadataDao,
      DownloadHistoryDao downloadHistoryDao,
      DownloadItemsRepository downloadItemsRepository,
      AssetsDownloadUseCase assetsDownloadUseCase,
      VideoGameDownloadReporter videoGameDownloadReporter, DownloadsMonitor downloadsMonitor,
      PavDirectoriesManager pavDirectoriesManager,
      RemoveOrphanedCalsUseCase removeOrphanedCalsUseCase, SingletonDisposables disposables) {
    return new PavFilesManagerImpl(downloadManager, downloadItemsMetadataDao, downloadHistoryDao, downloadItemsRepository, assetsDownloadUseCase, videoGameDownloadReporter, downloadsMonitor, pavDirectoriesManager, removeOrphanedCalsUseCase, disposables);
  }
}
