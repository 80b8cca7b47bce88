/*
 * Builds GetSeasonsForLongFormUseCaseImpl objects. The factory holds a Repository provider,
 * resolves it in get, and passes the repository to the constructor through newInstance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSeasonsForLongFormUseCaseImpl_Factory implements Factory<GetSeasonsForLongFormUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public GetSeasonsForLongFormUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSeasonsForLongFormUseCaseImpl get() {
    // The repository is looked up from the provider on every call, and a new use case object wraps
    // it.
    return newInstance(repositoryProvider.get());
  }

  public static GetSeasonsForLongFormUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider) {
    return new GetSeasonsForLongFormUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetSeasonsForLongFormUseCaseImpl newInstance(Repository repository) {
    return new GetSeasonsForLongFormUseCaseImpl(repository);
  }
}
