/*
 * Makes RemoveCalUseCase objects from a directories manager and a common-library DAO. Each is
 * taken from a provider when get runs and passed, in that order, to the use case constructor.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.ralleria.android.neutron.modulesapi.pav.PavDirectoriesManager;
import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveCalUseCase_Factory implements Factory<RemoveCalUseCase> {
  private final Provider<PavDirectoriesManager> pavDirectoriesManagerProvider;

  private final Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider;

  public RemoveCalUseCase_Factory(Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider) {
    this.pavDirectoriesManagerProvider = pavDirectoriesManagerProvider;
    this.downloadCommonLibraryDaoProvider = downloadCommonLibraryDaoProvider;
  }

  @Override
  public RemoveCalUseCase get() {
    // A new use case is built on every call. If this factory feeds the remove-cal provider of
    // RemoveOrphanedCalsUseCaseImpl_Factory, each orphan-removal use case built there receives its
    // own distinct RemoveCalUseCase.
    return newInstance(pavDirectoriesManagerProvider.get(), downloadCommonLibraryDaoProvider.get());
  }

  public static RemoveCalUseCase_Factory create(
      Provider<PavDirectoriesManager> pavDirectoriesManagerProvider,
      Provider<DownloadCommonLibraryDao> downloadCommonLibraryDaoProvider) {
    return new RemoveCalUseCase_Factory(pavDirectoriesManagerProvider, downloadCommonLibraryDaoProvider);
  }

  /**
   * Direct construction from the given objects, with no lookups.
   */
  public static RemoveCalUseCase newInstance(PavDirectoriesManager pavDirectoriesManager,
      DownloadCommonLibraryDao downloadCommonLibraryDao) {
    return new RemoveCalUseCase(pavDirectoriesManager, downloadCommonLibraryDao);
  }
}
