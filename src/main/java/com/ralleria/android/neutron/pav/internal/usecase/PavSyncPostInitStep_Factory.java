/*
 * Builds PavSyncPostInitStep with all four of its dependencies deferred: the synchronize use case,
 * the files manager, the content update downloader and the content updater each arrive wrapped in
 * a Lazy. Building the step therefore resolves none of them. Each one is created on first use and
 * then cached inside that step's Lazy. create stores the providers, get wraps them, and
 * newInstance calls the constructor.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.internal.download.ContentUpdateDownloader;
import com.ralleria.android.neutron.pav.internal.download.ContentUpdater;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavSyncPostInitStep_Factory implements Factory<PavSyncPostInitStep> {
  private final Provider<SynchronizePavUseCase> synchronizePavUseCaseProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<ContentUpdateDownloader> contentUpdateDownloaderProvider;

  private final Provider<ContentUpdater> contentUpdaterProvider;

  public PavSyncPostInitStep_Factory(
      Provider<SynchronizePavUseCase> synchronizePavUseCaseProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<ContentUpdateDownloader> contentUpdateDownloaderProvider,
      Provider<ContentUpdater> contentUpdaterProvider) {
    this.synchronizePavUseCaseProvider = synchronizePavUseCaseProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.contentUpdateDownloaderProvider = contentUpdateDownloaderProvider;
    this.contentUpdaterProvider = contentUpdaterProvider;
  }

  @Override
  public PavSyncPostInitStep get() {
    // Every call creates four new Lazy wrappers, so two steps built by this factory share no
    // cached values unless the underlying bindings themselves return shared instances.
    return newInstance(DoubleCheck.lazy(synchronizePavUseCaseProvider),
        DoubleCheck.lazy(pavFilesManagerProvider), DoubleCheck.lazy(contentUpdateDownloaderProvider),
        DoubleCheck.lazy(contentUpdaterProvider));
  }

  public static PavSyncPostInitStep_Factory create(
      Provider<SynchronizePavUseCase> synchronizePavUseCaseProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<ContentUpdateDownloader> contentUpdateDownloaderProvider,
      Provider<ContentUpdater> contentUpdaterProvider) {
    return new PavSyncPostInitStep_Factory(synchronizePavUseCaseProvider, pavFilesManagerProvider, contentUpdateDownloaderProvider, contentUpdaterProvider);
  }

  public static PavSyncPostInitStep newInstance(
      Lazy<SynchronizePavUseCase> synchronizePavUseCaseProvider,
      Lazy<PavFilesManager> pavFilesManagerProvider,
      Lazy<ContentUpdateDownloader> contentUpdateDownloaderProvider,
      Lazy<ContentUpdater> contentUpdaterProvider) {
    return new PavSyncPostInitStep(synchronizePavUseCaseProvider, pavFilesManagerProvider,
        contentUpdateDownloaderProvider, contentUpdaterProvider);
  }
}
