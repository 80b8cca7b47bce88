/*
 * Supplies ErasePavUseCase objects by resolving a PavFilesManager and a DownloadHistoryDao at
 * build time. create stores the two providers, get pulls both eagerly and passes them to
 * newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErasePavUseCase_Factory implements Factory<ErasePavUseCase> {
  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<DownloadHistoryDao> downloadHistoryDaoProvider;

  public ErasePavUseCase_Factory(Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider) {
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.downloadHistoryDaoProvider = downloadHistoryDaoProvider;
  }

  @Override
  public ErasePavUseCase get() {
    // Both providers are queried on every call, in constructor argument order. Each new use case
    // gets whatever those bindings return at that moment, because nothing is deferred or cached
    // here.
    return newInstance(pavFilesManagerProvider.get(), downloadHistoryDaoProvider.get());
  }

  public static ErasePavUseCase_Factory create(
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<DownloadHistoryDao> downloadHistoryDaoProvider) {
    return new ErasePavUseCase_Factory(pavFilesManagerProvider, downloadHistoryDaoProvider);
  }

  public static ErasePavUseCase newInstance(PavFilesManager pavFilesManager,
      DownloadHistoryDao downloadHistoryDao) {
    return new ErasePavUseCase(pavFilesManager, downloadHistoryDao);
  }
}
