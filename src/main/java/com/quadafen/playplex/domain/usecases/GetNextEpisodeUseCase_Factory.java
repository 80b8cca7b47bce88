/*
 * Builds GetNextEpisodeUseCase objects for Dagger from three collaborators: the modules-API use
 * case listing a season's episodes, GetFirstEpisodeFromSeasonUseCase from this package, and the
 * modules-API GetEpisodeUseCase. The constructor only stores the three providers. The get method
 * resolves them in that fixed order and creates a new use case each call. The create method wraps
 * providers into a factory, while newInstance takes resolved instances.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase;
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextEpisodeUseCase_Factory implements Factory<GetNextEpisodeUseCase> {
  private final Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider;

  /**
   * The type this provider yields is itself constructed around a GetEpisodesFromSeasonUseCase, as
   * GetFirstEpisodeFromSeasonUseCase_Factory shows.
   */
  private final Provider<GetFirstEpisodeFromSeasonUseCase> getFirstEpisodeFromSeasonUseCaseProvider;

  private final Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider;

  public GetNextEpisodeUseCase_Factory(
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider,
      Provider<GetFirstEpisodeFromSeasonUseCase> getFirstEpisodeFromSeasonUseCaseProvider,
      Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider) {
    this.getEpisodesFromSeasonUseCaseProvider = getEpisodesFromSeasonUseCaseProvider;
    this.getFirstEpisodeFromSeasonUseCaseProvider = getFirstEpisodeFromSeasonUseCaseProvider;
    this.getEpisodeUseCaseProvider = getEpisodeUseCaseProvider;
  }

  @Override
  public GetNextEpisodeUseCase get() {
    // The order must stay as season episodes, then first episode, then single episode, to match
    // the constructor's parameters. Every call resolves all three providers anew.
    return new GetNextEpisodeUseCase(getEpisodesFromSeasonUseCaseProvider.get(), getFirstEpisodeFromSeasonUseCaseProvider.get(), getEpisodeUseCaseProvider.get());
  }

  public static GetNextEpisodeUseCase_Factory create(
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider,
      Provider<GetFirstEpisodeFromSeasonUseCase> getFirstEpisodeFromSeasonUseCaseProvider,
      Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider) {
    return new GetNextEpisodeUseCase_Factory(getEpisodesFromSeasonUseCaseProvider, getFirstEpisodeFromSeasonUseCaseProvider, getEpisodeUseCaseProvider);
  }

  /**
   * Direct construction path taking already resolved dependencies in the same order that get uses.
   */
  public static GetNextEpisodeUseCase newInstance(
      GetEpisodesFromSeasonUseCase getEpisodesFromSeasonUseCase,
      GetFirstEpisodeFromSeasonUseCase getFirstEpisodeFromSeasonUseCase,
      GetEpisodeUseCase getEpisodeUseCase) {
    return new GetNextEpisodeUseCase(getEpisodesFromSeasonUseCase, getFirstEpisodeFromSeasonUseCase, getEpisodeUseCase);
  }
}
