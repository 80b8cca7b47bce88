/*
 * Builds GetEpisodeSeriesPairUseCase objects for Dagger from two modules-API use cases, one that
 * loads an episode and one that loads a series. The constructor keeps both providers. The get
 * method resolves them in episode-then-series order and constructs a new use case per call, while
 * create and newInstance give provider-based and direct construction.
 */
package com.quadafen.playplex.domain.usecases;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeUseCase;
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodeSeriesPairUseCase_Factory implements Factory<GetEpisodeSeriesPairUseCase> {
  private final Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider;

  private final Provider<GetSeriesUseCase> getSeriesUseCaseProvider;

  public GetEpisodeSeriesPairUseCase_Factory(
      Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider,
      Provider<GetSeriesUseCase> getSeriesUseCaseProvider) {
    this.getEpisodeUseCaseProvider = getEpisodeUseCaseProvider;
    this.getSeriesUseCaseProvider = getSeriesUseCaseProvider;
  }

  @Override
  public GetEpisodeSeriesPairUseCase get() {
    // The argument order of episode first and series second must match the constructor. Swapping
    // the providers would not compile, because the two types differ.
    return new GetEpisodeSeriesPairUseCase(getEpisodeUseCaseProvider.get(), getSeriesUseCaseProvider.get());
  }

  public static GetEpisodeSeriesPairUseCase_Factory create(
      Provider<GetEpisodeUseCase> getEpisodeUseCaseProvider,
      Provider<GetSeriesUseCase> getSeriesUseCaseProvider) {
    return new GetEpisodeSeriesPairUseCase_Factory(getEpisodeUseCaseProvider, getSeriesUseCaseProvider);
  }

  /**
   * For callers that already have both use cases and do not want to go through providers.
   */
  public static GetEpisodeSeriesPairUseCase newInstance(GetEpisodeUseCase getEpisodeUseCase,
      GetSeriesUseCase getSeriesUseCase) {
    return new GetEpisodeSeriesPairUseCase(getEpisodeUseCase, getSeriesUseCase);
  }
}
