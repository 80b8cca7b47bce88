/*
 * Builds a PavDownloadStrategy from eight providers: a start reporter, an assets-download use
 * case, a download-initialization use case, the item-metadata DAO, a states-watcher factory, a
 * file-space provider, an unpack use case and zip utilities. The constructor only stores the
 * providers. get() queries them all in field order and passes the results to newInstance(), whose
 * parameter order mirrors the PavDownloadStrategy constructor. The start-reporter argument can
 * come from PavDownloadStartReporter_Factory, and this factory can in turn serve as the
 * download-strategy provider of DownloadsContainer_Factory.
 */
package com.ralleria.android.neutron.pav.refactoring;

import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadInitializationUseCase;
import com.ralleria.android.neutron.modulesapi.downloadmanager.UnpackUseCase;
import com.ralleria.android.neutron.modulesapi.downloadmanager.ZipUtils;
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.DownloadStatesWatcherFactory;
import com.ralleria.android.neutron.modulesapi.downloadmanager.refactoring.FileSpaceProvider;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;
import com.ralleria.android.neutron.pav.internal.assets.AssetsDownloadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavDownloadStrategy_Factory implements Factory<PavDownloadStrategy> {
  private final Provider<PavDownloadStartReporter> pavDownloadStartReporterProvider;

  private final Provider<AssetsDownloadUseCase> assetsDownloadUseCaseProvider;

  private final Provider<DownloadInitializationUseCase> downloadInitializationUseCaseProvider;

  private final Provider<DownloadItemsMetadataDao> downloadsItemsMetadataDaoProvider;

  private final Provider<DownloadStatesWatcherFactory> downloadStatesWatcherFactoryProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix. It holds a Provider of
   * FileSpaceProvider, so fileSpaceProvider.get() returns a FileSpaceProvider object, not any
   * figure for free space.
   */
  private final Provider<FileSpaceProvider> fileSpaceProvider;

  private final Provider<UnpackUseCase> unpackUseCaseProvider;

  private final Provider<ZipUtils> zipUtilsProvider;

  public PavDownloadStrategy_Factory(
      Provider<PavDownloadStartReporter> pavDownloadStartReporterProvider,
      Provider<AssetsDownloadUseCase> assetsDownloadUseCaseProvider,
      Provider<DownloadInitializationUseCase> downloadInitializationUseCaseProvider,
      Provider<DownloadItemsMetadataDao> downloadsItemsMetadataDaoProvider,
      Provider<DownloadStatesWatcherFactory> downloadStatesWatcherFactoryProvider,
      Provider<FileSpaceProvider> fileSpaceProvider,
      Provider<UnpackUseCase> unpackUseCaseProvider, Provider<ZipUtils> zipUtilsProvider) {
    // These lines only assign fields and call no provider, so building this factory does not
    // create any of the eight dependencies.
    this.pavDownloadStartReporterProvider = pavDownloadStartReporterProvider;
    this.assetsDownloadUseCaseProvider = assetsDownloadUseCaseProvider;
    this.downloadInitializationUseCaseProvider = downloadInitializationUseCaseProvider;
    this.downloadsItemsMetadataDaoProvider = downloadsItemsMetadataDaoProvider;
    this.downloadStatesWatcherFactoryProvider = downloadStatesWatcherFactoryProvider;
    this.fileSpaceProvider = fileSpaceProvider;
    this.unpackUseCaseProvider = unpackUseCaseProvider;
    this.zipUtilsProvider = zipUtilsProvider;
  }

  @Override
  public PavDownloadStrategy get() {
    // Every call queries all eight providers left to right, so the reporter is obtained before any
    // use case, and constructs a new PavDownloadStrategy. A null provider stored by the
    // constructor fails here with a NullPointerException.
    return newInstance(pavDownloadStartReporterProvider.get(), assetsDownloadUseCaseProvider.get(), downloadInitializationUseCaseProvider.get(), downloadsItemsMetadataDaoProvider.get(), downloadStatesWatcherFactoryProvider.get(), fileSpaceProvider.get(), unpackUseCaseProvider.get(), zipUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static PavDownloadStrategy_Factory create(
      Provider<PavDownloadStartReporter> pavDownloadStartReporterProvider,
      Provider<AssetsDownloadUseCase> assetsDownloadUseCaseProvider,
      Provider<DownloadInitializationUseCase> downloadInitializationUseCaseProvider,
      Provider<DownloadItemsMetadataDao> downloadsItemsMetadataDaoProvider,
      Provider<DownloadStatesWatcherFactory> downloadStatesWatcherFactoryProvider,
      Provider<FileSpaceProvider> fileSpaceProvider, Provider<UnpackUseCase> unpackUseCaseProvider,
      Provider<ZipUtils> zipUtilsProvider) {
    return new PavDownloadStrategy_Factory(pavDownloadStartReporterProvider, assetsDownloadUseCaseProvider, downloadInitializationUseCaseProvider, downloadsItemsMetadataDaoProvider, downloadStatesWatcherFactoryProvider, fileSpaceProvider, unpackUseCaseProvider, zipUtilsProvider);
  }

  /**
   * Builds the strategy straight from ready values, passing them to the constructor in the same
   * order they were received.
   */
  public static PavDownloadStrategy newInstance(PavDownloadStartReporter pavDownloadStartReporter,
      AssetsDownloadUseCase assetsDownloadUseCase,
      DownloadInitializationUseCase downloadInitializationUseCase,
      DownloadItemsMetadataDao downloadsItemsMetadataDao,
      DownloadStatesWatcherFactory downloadStatesWatcherFactory, FileSpaceProvider fileSpaceProvider,
      UnpackUseCase unpackUseCase, ZipUtils zipUtils) {
    return new PavDownloadStrategy(pavDownloadStartReporter, assetsDownloadUseCase, downloadInitializationUseCase, downloadsItemsMetadataDao, downloadStatesWatcherFactory, fileSpaceProvider, unpackUseCase, zipUtils);
  }
}
