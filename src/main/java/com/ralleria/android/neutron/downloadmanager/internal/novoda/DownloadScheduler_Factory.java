/*
 * Builds DownloadScheduler objects from a provider of DownloadPackagePriorityDao. The graph calls
 * create once with the provider and calls get later. get asks the provider for a DAO and passes it
 * to a new scheduler, while newInstance does the same with a DAO the caller already holds.
 */
package com.ralleria.android.neutron.downloadmanager.internal.novoda;

import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadScheduler_Factory implements Factory<DownloadScheduler> {
  private final Provider<DownloadPackagePriorityDao> downloadPackagePriorityDaoProvider;

  public DownloadScheduler_Factory(
      Provider<DownloadPackagePriorityDao> downloadPackagePriorityDaoProvider) {
    this.downloadPackagePriorityDaoProvider = downloadPackagePriorityDaoProvider;
  }

  @Override
  public DownloadScheduler get() {
    // The DAO is fetched here on each call, not when the factory is made, so every call builds a
    // separate scheduler.
    return new DownloadScheduler(downloadPackagePriorityDaoProvider.get());
  }

  public static DownloadScheduler_Factory create(
      Provider<DownloadPackagePriorityDao> downloadPackagePriorityDaoProvider) {
    return new DownloadScheduler_Factory(downloadPackagePriorityDaoProvider);
  }

  public static DownloadScheduler newInstance(
      DownloadPackagePriorityDao downloadPackagePriorityDao) {
    return new DownloadScheduler(downloadPackagePriorityDao);
  }
}
