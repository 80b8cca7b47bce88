/*
 * Builds GetFirstEpisodeFromSeasonUseCase objects for Dagger from the modules-API use case that
 * lists a season's episodes. The constructor stores that provider, get resolves it and returns a
 * new use case each time, create wraps a provider, and newInstance takes the resolved dependency.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFirstEpisodeFromSeasonUseCase_Factory implements Factory<GetFirstEpisodeFromSeasonUseCase> {
  private final Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider;

  public GetFirstEpisodeFromSeasonUseCase_Factory(
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider) {
    this.getEpisodesFromSeasonUseCaseProvider = getEpisodesFromSeasonUseCaseProvider;
  }

  @Override
  public GetFirstEpisodeFromSeasonUseCase get() {
    // Each call asks the provider again. Sharing of the season episode use case between instances
    // therefore follows its binding's scope, not this factory.
    return new GetFirstEpisodeFromSeasonUseCase(getEpisodesFromSeasonUseCaseProvider.get());
  }

  public static GetFirstEpisodeFromSeasonUseCase_Factory create(
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider) {
    return new GetFirstEpisodeFromSeasonUseCase_Factory(getEpisodesFromSeasonUseCaseProvider);
  }

  /**
   * Lets tests or other code construct the use case directly from a resolved dependency.
   */
  public static GetFirstEpisodeFromSeasonUseCase newInstance(
      GetEpisodesFromSeasonUseCase getEpisodesFromSeasonUseCase) {
    return new GetFirstEpisodeFromSeasonUseCase(getEpisodesFromSeasonUseCase);
  }
}
