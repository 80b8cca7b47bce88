/*
 * Supplies GetEpisodesWithNoPaginationUseCase objects whose only dependency is the paginated
 * episode use case from this package. The get method resolves that provider and builds a new
 * instance on every call, create wraps a provider, and newInstance accepts the paginated use case
 * directly.
 */
package com.quadafen.playplex.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodesWithNoPaginationUseCase_Factory implements Factory<GetEpisodesWithNoPaginationUseCase> {
  private final Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider;

  public GetEpisodesWithNoPaginationUseCase_Factory(
      Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider) {
    this.getEpisodesUseCaseProvider = getEpisodesUseCaseProvider;
  }

  @Override
  public GetEpisodesWithNoPaginationUseCase get() {
    // The non-paginated use case is built on top of a paginated one, so both depend on the same
    // episode-loading path.
    return new GetEpisodesWithNoPaginationUseCase(getEpisodesUseCaseProvider.get());
  }

  public static GetEpisodesWithNoPaginationUseCase_Factory create(
      Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider) {
    return new GetEpisodesWithNoPaginationUseCase_Factory(getEpisodesUseCaseProvider);
  }

  public static GetEpisodesWithNoPaginationUseCase newInstance(
      GetEpisodesWithPaginationUseCase getEpisodesUseCase) {
    return new GetEpisodesWithNoPaginationUseCase(getEpisodesUseCase);
  }
}
