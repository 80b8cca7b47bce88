/*
 * Builds a PavDownloadStartReporter from a VideoGameDownloadReporter provider and a
 * DownloadHistoryDao provider, and queries both on each get(). Since Factory extends Provider,
 * this factory fits the Provider<PavDownloadStartReporter> argument that
 * PavDownloadStrategy_Factory takes, so a download strategy can be built on top of it.
 */
package com.ralleria.android.neutron.pav.refactoring;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;
import com.ralleria.android.neutron.pav.internal.reporting.VideoGameDownloadReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavDownloadStartReporter_Factory implements Factory<PavDownloadStartReporter> {
  private final Provider<VideoGameDownloadReporter> videoGameDownloadReporterProvider;

  private final Provider<DownloadHistoryDao> downloadHistoryDaoProvider;

  public PavDownloadStartReporter_Factory(
      Provider<VideoGameDownloadReporter> videoGameDownloadReporterProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider) {
    this.videoGameDownloadReporterProvider = videoGameDownloadReporterProvider;
    this.downloadHistoryDaoProvider = downloadHistoryDaoProvider;
  }

  @Override
  public PavDownloadStartReporter get() {
    // The reporter provider is queried before the DAO provider, and every call yields a new
    // reporter object.
    return newInstance(videoGameDownloadReporterProvider.get(), downloadHistoryDaoProvider.get());
  }

  public static PavDownloadStartReporter_Factory create(
      Provider<VideoGameDownloadReporter> videoGameDownloadReporterProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider) {
    return new PavDownloadStartReporter_Factory(videoGameDownloadReporterProvider, downloadHistoryDaoProvider);
  }

  /**
   * Builds the reporter directly from existing values without touching any provider.
   */
  public static PavDownloadStartReporter newInstance(
      VideoGameDownloadReporter videoGameDownloadReporter,
      DownloadHistoryDao downloadHistoryDao) {
    return new PavDownloadStartReporter(videoGameDownloadReporter, downloadHistoryDao);
  }
}
