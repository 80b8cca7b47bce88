/*
 * Assembles AnimationButtonsDownloaderImpl objects for Dagger from six providers: the download
 * manager, a download ID sanitizer, SingletonDisposables, a downloads monitor, the
 * AnimationButtonDao and the image URI extractor. Providers are captured at construction and
 * resolved only when get() is called, so building this factory creates none of those dependencies,
 * and each get() call builds a new downloader. create() and the constructor take the providers in
 * the same order, and newInstance takes the resolved values in the order the downloader's
 * constructor expects.
 */
package com.ralleria.android.neutron.animationbuttons.internal.download;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadIdSanitizer;
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadsMonitor;
import com.ralleria.android.neutron.modulesapi.downloadmanager.NeutronDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnimationButtonsDownloaderImpl_Factory implements Factory<AnimationButtonsDownloaderImpl> {
  private final Provider<NeutronDownloadManager> downloadManagerProvider;

  private final Provider<DownloadIdSanitizer> downloadIdSanitizerProvider;

  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  private final Provider<DownloadsMonitor> downloadsMonitorProvider;

  private final Provider<AnimationButtonDao> animationButtonDaoProvider;

  private final Provider<AnimationButtonImageUriExtractor> imageUriExtractorProvider;

  public AnimationButtonsDownloaderImpl_Factory(
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<DownloadIdSanitizer> downloadIdSanitizerProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DownloadsMonitor> downloadsMonitorProvider,
      Provider<AnimationButtonDao> animationButtonDaoProvider,
      Provider<AnimationButtonImageUriExtractor> imageUriExtractorProvider) {
    // Only the providers are kept; nothing is fetched from them here.
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadIdSanitizerProvider = downloadIdSanitizerProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
    this.downloadsMonitorProvider = downloadsMonitorProvider;
    this.animationButtonDaoProvider = animationButtonDaoProvider;
    this.imageUriExtractorProvider = imageUriExtractorProvider;
  }

  @Override
  public AnimationButtonsDownloaderImpl get() {
    // Java evaluates these calls left to right, so the download manager provider is asked first
    // and the image URI extractor provider last; a provider that throws stops the build before the
    // downloader is constructed.
    return newInstance(downloadManagerProvider.get(), downloadIdSanitizerProvider.get(), singletonDisposablesProvider.get(), downloadsMonitorProvider.get(), animationButtonDaoProvider.get(), imageUriExtractorProvider.get());
  }

  public static AnimationButtonsDownloaderImpl_Factory create(
      Provider<NeutronDownloadManager> downloadManagerProvider,
      Provider<DownloadIdSanitizer> downloadIdSanitizerProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DownloadsMonitor> downloadsMonitorProvider,
      Provider<AnimationButtonDao> animationButtonDaoProvider,
      Provider<AnimationButtonImageUriExtractor> imageUriExtractorProvider) {
    return new AnimationButtonsDownloaderImpl_Factory(downloadManagerProvider, downloadIdSanitizerProvider, singletonDisposablesProvider, downloadsMonitorProvider, animationButtonDaoProvider, imageUriExtractorProvider);
  }

  /**
   * Lets callers that already hold all six dependencies build a downloader without wrapping them
   * in providers.
   */
  public static AnimationButtonsDownloaderImpl newInstance(
      NeutronDownloadManager downloadManager, DownloadIdSanitizer downloadIdSanitizer,
      SingletonDisposables singletonDisposables, DownloadsMonitor downloadsMonitor,
      AnimationButtonDao animationButtonDao, AnimationButtonImageUriExtractor imageUriExtractor) {
    // Every call constructs a new downloader; nothing here caches or reuses instances.
    return new AnimationButtonsDownloaderImpl(downloadManager, downloadIdSanitizer, singletonDisposables, downloadsMonitor, animationButtonDao, imageUriExtractor);
  }
}
