/*
 * Builds RemoveOrphanedCalsUseCaseImpl from a RemoveCalUseCase and a common-library dependencies
 * DAO, resolving both providers only at get time.
 */
package com.ralleria.android.neutron.pav.internal.files;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveOrphanedCalsUseCaseImpl_Factory implements Factory<RemoveOrphanedCalsUseCaseImpl> {
  /**
   * RemoveCalUseCase_Factory produces this type from a directories manager and a common-library
   * DAO. When it backs this provider, a single get here also triggers those two lookups.
   */
  private final Provider<RemoveCalUseCase> removeCalUseCaseProvider;

  private final Provider<DownloadCommonLibraryDependenciesDao> downloadCommonLibraryDependenciesDaoProvider;

  public RemoveOrphanedCalsUseCaseImpl_Factory(
      Provider<RemoveCalUseCase> removeCalUseCaseProvider,
      Provider<DownloadCommonLibraryDependenciesDao> downloadCommonLibraryDependenciesDaoProvider) {
    this.removeCalUseCaseProvider = removeCalUseCaseProvider;
    this.downloadCommonLibraryDependenciesDaoProvider = downloadCommonLibraryDependenciesDaoProvider;
  }

  @Override
  public RemoveOrphanedCalsUseCaseImpl get() {
    // The remove-cal provider is called before the dependencies DAO provider, matching the
    // constructor, and each call yields a new use case.
    return newInstance(removeCalUseCaseProvider.get(), downloadCommonLibraryDependenciesDaoProvider.get());
  }

  public static RemoveOrphanedCalsUseCaseImpl_Factory create(
      Provider<RemoveCalUseCase> removeCalUseCaseProvider,
      Provider<DownloadCommonLibraryDependenciesDao> downloadCommonLibraryDependenciesDaoProvider) {
    return new RemoveOrphanedCalsUseCaseImpl_Factory(removeCalUseCaseProvider, downloadCommonLibraryDependenciesDaoProvider);
  }

  /**
   * Skips both providers and constructs with the given objects as they are.
   */
  public static RemoveOrphanedCalsUseCaseImpl newInstance(RemoveCalUseCase removeCalUseCase,
      DownloadCommonLibraryDependenciesDao downloadCommonLibraryDependenciesDao) {
    return new RemoveOrphanedCalsUseCaseImpl(removeCalUseCase, downloadCommonLibraryDependenciesDao);
  }
}
