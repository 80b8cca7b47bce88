/*
 * Builds GetEpisodeByNumberUseCaseImpl objects for the Dagger object graph from a provider of
 * GetEpisodesFromSeasonUseCase. create wraps the provider without resolving it, get resolves it
 * and hands the result to newInstance, and newInstance lets a caller that already holds the
 * dependency build the object directly.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodeByNumberUseCaseImpl_Factory implements Factory<GetEpisodeByNumberUseCaseImpl> {
  private final Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider;

  public GetEpisodeByNumberUseCaseImpl_Factory(
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider) {
    this.getEpisodesFromSeasonUseCaseProvider = getEpisodesFromSeasonUseCaseProvider;
  }

  @Override
  public GetEpisodeByNumberUseCaseImpl get() {
    // The provider is asked for its value only here, not when the factory is made, and each call
    // constructs a new use case object.
    return newInstance(getEpisodesFromSeasonUseCaseProvider.get());
  }

  public static GetEpisodeByNumberUseCaseImpl_Factory create(
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider) {
    return new GetEpisodeByNumberUseCaseImpl_Factory(getEpisodesFromSeasonUseCaseProvider);
  }

  /**
   * No null check is made, so whatever is passed is stored by the constructor as it is.
   */
  public static GetEpisodeByNumberUseCaseImpl newInstance(
      GetEpisodesFromSeasonUseCase getEpisodesFromSeasonUseCase) {
    return new GetEpisodeByNumberUseCaseImpl(getEpisodesFromSeasonUseCase);
  }
}
