/*
 * Creates DownloadHistoryRepositoryImpl objects for Dagger, each wrapping the DownloadHistoryDao
 * that the single stored provider supplies at the moment get() is called.
 */
package com.ralleria.android.neutron.pav.internal.repository;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadHistoryRepositoryImpl_Factory implements Factory<DownloadHistoryRepositoryImpl> {
  private final Provider<DownloadHistoryDao> downloadHistoryDaoProvider;

  public DownloadHistoryRepositoryImpl_Factory(
      final Provider<DownloadHistoryDao> downloadHistoryDaoProvider) {
    this.downloadHistoryDaoProvider = downloadHistoryDaoProvider;
  }

  @Override
  public DownloadHistoryRepositoryImpl get() {
    // A new repository on every call; whether the DAO is shared between them depends only on the
    // provider.
    return new DownloadHistoryRepositoryImpl(downloadHistoryDaoProvider.get());
  }

  public static DownloadHistoryRepositoryImpl_Factory create(
      final Provider<DownloadHistoryDao> downloadHistoryDaoProvider) {
    return new DownloadHistoryRepositoryImpl_Factory(downloadHistoryDaoProvider);
  }

  /**
   * Takes a DAO that is already resolved, so no provider is involved.
   */
  public static DownloadHistoryRepositoryImpl newInstance(DownloadHistoryDao downloadHistoryDao) {
    return new DownloadHistoryRepositoryImpl(downloadHistoryDao);
  }
}
