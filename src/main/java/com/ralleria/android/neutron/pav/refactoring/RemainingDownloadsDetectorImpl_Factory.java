/*
 * Builds a RemainingDownloadsDetectorImpl from a single DownloadItemsRepository provider, which is
 * queried once per get() call.
 */
package com.ralleria.android.neutron.pav.refactoring;

import com.ralleria.android.neutron.pav.internal.files.DownloadItemsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemainingDownloadsDetectorImpl_Factory implements Factory<RemainingDownloadsDetectorImpl> {
  private final Provider<DownloadItemsRepository> downloadItemsRepositoryProvider;

  public RemainingDownloadsDetectorImpl_Factory(
      Provider<DownloadItemsRepository> downloadItemsRepositoryProvider) {
    this.downloadItemsRepositoryProvider = downloadItemsRepositoryProvider;
  }

  @Override
  public RemainingDownloadsDetectorImpl get() {
    // Each call returns a new detector, and whether detectors share a repository depends on what
    // the provider hands back.
    return newInstance(downloadItemsRepositoryProvider.get());
  }

  public static RemainingDownloadsDetectorImpl_Factory create(
      Provider<DownloadItemsRepository> downloadItemsRepositoryProvider) {
    return new RemainingDownloadsDetectorImpl_Factory(downloadItemsRepositoryProvider);
  }

  public static RemainingDownloadsDetectorImpl newInstance(
      DownloadItemsRepository downloadItemsRepository) {
    // Skips the provider when a repository is already at hand; no null check is made on the
    // repository here.
    return new RemainingDownloadsDetectorImpl(downloadItemsRepository);
  }
}
