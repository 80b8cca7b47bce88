/*
 * Builds a PavDeleteStrategy from six providers: the download manager, the directories manager,
 * the download-history and item-metadata DAOs, a RemainingDownloadsDetector and a
 * RemoveOrphanedCalsUseCase. get() pulls one value from every provider and hands them to
 * newInstance(). newInstance() holds the only constructor call in this class, so its argument
 * order must match PavDeleteStrategy's constructor. Dagger's Factory extends Provider, so an
 * instance of this factory can itself be passed to DownloadsContainer_Factory as its
 * delete-strategy provider.
 */
package com.ralleria.android.neutron.pav.refactoring;

import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;
import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager;
import com.ralleria.android.neutron.modulesapi.pav.RemoveOrphanedCalsUseCase;
import com.ralleria.android.neutron.modulesapi.pav.refactoring.RemainingDownloadsDetector;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavDeleteStrategy_Factory implements Factory<PavDeleteStrategy> {
  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  private final Provider<PavDirectoriesManager> pavDirectoriesManagerProvider;

  private final Provider<DownloadHistoryDao> downloadHistoryDaoProvider;

  private final Provider<RemainingDownloadsDetector> remainingDownloadsDetectorProvider;

  private final Provider<RemoveOrphanedCalsUseCase> removeOrphanedCalsUseCaseProvider;

  private final Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider;

  public PavDeleteStrategy_Factory(Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider,
      Provider<RemainingDownloadsDetector> remainingDownloadsDetectorProvider,
      Provider<RemoveOrphanedCalsUseCase> removeOrphanedCalsUseCaseProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider) {
    // Providers are stored as given, with no null checks, and none is queried yet, so nothing is
    // built until get().
    this.downloadManagerProvider = downloadManagerProvider;
    this.pavDirectoriesManagerProvider = pavDirectoriesManagerProvider;
    this.downloadHistoryDaoProvider = downloadHistoryDaoProvider;
    this.remainingDownloadsDetectorProvider = remainingDownloadsDetectorProvider;
    this.removeOrphanedCalsUseCaseProvider = removeOrphanedCalsUseCaseProvider;
    this.downloadItemsMetadataDaoProvider = downloadItemsMetadataDaoProvider;
  }

  @Override
  public PavDeleteStrategy get() {
    // Each call asks all six providers again, in field order, and returns a new PavDeleteStrategy.
    // The DownloadHistoryDao and DownloadItemsMetadataDao it receives are shared with other
    // objects only if their providers hand back the same instance.
    return newInstance(downloadManagerProvider.get(), pavDirectoriesManagerProvider.get(), downloadHistoryDaoProvider.get(), remainingDownloadsDetectorProvider.get(), removeOrphanedCalsUseCaseProvider.get(), downloadItemsMetadataDaoProvider.get());
  }

  public static PavDeleteStrategy_Factory create(
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider,
      Provider<RemainingDownloadsDetector> remainingDownloadsDetectorProvider,
      Provider<RemoveOrphanedCalsUseCase> removeOrphanedCalsUseCaseProvider,
      Provider<DownloadItemsMetadataDao> downloadItemsMetadataDaoProvider) {
    return new PavDeleteStrategy_Factory(downloadManagerProvider, pavDirectoriesManagerProvider, downloadHistoryDaoProvider, remainingDownloadsDetectorProvider, removeOrphanedCalsUseCaseProvider, downloadItemsMetadataDaoProvider);
  }

  /**
   * Builds the strategy straight from ready values and skips the providers. It makes no checks of
   * its own, so what happens on null arguments is up to the PavDeleteStrategy constructor.
   */
  public static PavDeleteStrategy newInstance(NeutronDownloadManager downloadManager,
      PavDirectoriesManager pavDirectoriesManager, DownloadHistoryDao downloadHistoryDao,
      RemainingDownloadsDetector remainingDownloadsDetector,
      RemoveOrphanedCalsUseCase removeOrphanedCalsUseCase,
      DownloadItemsMetadataDao downloadItemsMetadataDao) {
    return new PavDeleteStrategy(downloadManager, pavDirectoriesManager, downloadHistoryDao, remainingDownloadsDetector, removeOrphanedCalsUseCase, downloadItemsMetadataDao);
  }
}
