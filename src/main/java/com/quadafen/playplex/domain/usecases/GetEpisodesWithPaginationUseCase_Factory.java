/*
 * Creates GetEpisodesWithPaginationUseCase instances around a Repository for Dagger. The get
 * method resolves the stored provider and returns a fresh use case per call, and newInstance
 * builds one from a Repository already at hand.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodesWithPaginationUseCase_Factory implements Factory<GetEpisodesWithPaginationUseCase> {
  private final Provider<Repository> repositoryProvider;

  public GetEpisodesWithPaginationUseCase_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEpisodesWithPaginationUseCase get() {
    // The Repository is fetched only at this point, not when the factory is constructed.
    return new GetEpisodesWithPaginationUseCase(repositoryProvider.get());
  }

  public static GetEpisodesWithPaginationUseCase_Factory create(
      Provider<Repository> repositoryProvider) {
    return new GetEpisodesWithPaginationUseCase_Factory(repositoryProvider);
  }

  public static GetEpisodesWithPaginationUseCase newInstance(Repository repository) {
    return new GetEpisodesWithPaginationUseCase(repository);
  }
}
