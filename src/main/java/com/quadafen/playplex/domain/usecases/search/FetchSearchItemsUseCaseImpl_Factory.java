/*
 * Builds FetchSearchItemsUseCaseImpl from a Repository. get asks the stored Provider for the
 * repository and hands it to newInstance, which calls the constructor, so each get yields a new
 * object.
 */
package com.quadafen.playplex.domain.usecases.search;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSearchItemsUseCaseImpl_Factory implements Factory<FetchSearchItemsUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public FetchSearchItemsUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchSearchItemsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories here that share one
   * instance.
   */
  public static FetchSearchItemsUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider) {
    return new FetchSearchItemsUseCaseImpl_Factory(repositoryProvider);
  }

  public static FetchSearchItemsUseCaseImpl newInstance(Repository repository) {
    return new FetchSearchItemsUseCaseImpl(repository);
  }
}
