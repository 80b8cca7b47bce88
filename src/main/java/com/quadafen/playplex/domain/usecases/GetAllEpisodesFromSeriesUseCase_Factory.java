/*
 * Supplies GetAllEpisodesFromSeriesUseCase objects through Dagger's Factory contract by combining
 * a use case that lists a long-form series' seasons with one that lists a season's episodes. The
 * constructor only stores the two providers. The get method resolves both and builds a fresh use
 * case, create wraps providers into a factory, and newInstance takes dependencies that are already
 * resolved.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodesFromSeasonUseCase;
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllEpisodesFromSeriesUseCase_Factory implements Factory<GetAllEpisodesFromSeriesUseCase> {
  private final Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider;

  private final Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider;

  public GetAllEpisodesFromSeriesUseCase_Factory(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider,
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider) {
    this.getSeasonsForLongFormUseCaseProvider = getSeasonsForLongFormUseCaseProvider;
    this.getEpisodesFromSeasonUseCaseProvider = getEpisodesFromSeasonUseCaseProvider;
  }

  @Override
  public GetAllEpisodesFromSeriesUseCase get() {
    // The seasons use case goes first and the episodes use case second, matching the constructor's
    // parameter order. Each call resolves both providers again and returns a new object.
    return new GetAllEpisodesFromSeriesUseCase(getSeasonsForLongFormUseCaseProvider.get(), getEpisodesFromSeasonUseCaseProvider.get());
  }

  public static GetAllEpisodesFromSeriesUseCase_Factory create(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider,
      Provider<GetEpisodesFromSeasonUseCase> getEpisodesFromSeasonUseCaseProvider) {
    return new GetAllEpisodesFromSeriesUseCase_Factory(getSeasonsForLongFormUseCaseProvider, getEpisodesFromSeasonUseCaseProvider);
  }

  /**
   * Needs no providers, so tests or other factories that already hold both use cases can build one
   * directly.
   */
  public static GetAllEpisodesFromSeriesUseCase newInstance(
      GetSeasonsForLongFormUseCase getSeasonsForLongFormUseCase,
      GetEpisodesFromSeasonUseCase getEpisodesFromSeasonUseCase) {
    return new GetAllEpisodesFromSeriesUseCase(getSeasonsForLongFormUseCase, getEpisodesFromSeasonUseCase);
  }
}
