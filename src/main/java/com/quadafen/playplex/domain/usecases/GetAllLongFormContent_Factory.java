/*
 * Builds GetAllLongFormContent for Dagger on top of the paginated episode use case. The get method
 * produces a new instance on each call, while create and newInstance offer construction from a
 * provider and from a ready dependency.
 */
package com.quadafen.playplex.domain.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllLongFormContent_Factory implements Factory<GetAllLongFormContent> {
  private final Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider;

  public GetAllLongFormContent_Factory(
      Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider) {
    this.getEpisodesUseCaseProvider = getEpisodesUseCaseProvider;
  }

  @Override
  public GetAllLongFormContent get() {
    // The paginated use case is requested only when an instance is needed, not when the factory is
    // built.
    return new GetAllLongFormContent(getEpisodesUseCaseProvider.get());
  }

  public static GetAllLongFormContent_Factory create(
      Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider) {
    return new GetAllLongFormContent_Factory(getEpisodesUseCaseProvider);
  }

  public static GetAllLongFormContent newInstance(GetEpisodesWithPaginationUseCase getEpisodesUseCase) {
    return new GetAllLongFormContent(getEpisodesUseCase);
  }
}
