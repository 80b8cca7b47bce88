/*
 * Builds GetEpisodeFromLastSeasonUseCaseImpl objects from two providers, one for
 * GetLastSeasonUseCase and one for GetEpisodeByNumberUseCase. create only stores both providers.
 * get resolves them and passes both results to newInstance, which calls the constructor. Because
 * the providers are read only in get, a dependency that is not yet ready does not matter until the
 * first get call.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.usecases.season.GetLastSeasonUseCase;
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetEpisodeByNumberUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodeFromLastSeasonUseCaseImpl_Factory implements Factory<GetEpisodeFromLastSeasonUseCaseImpl> {
  private final Provider<GetLastSeasonUseCase> getLastSeasonUseCaseProvider;

  private final Provider<GetEpisodeByNumberUseCase> getEpisodeByNumberUseCaseProvider;

  public GetEpisodeFromLastSeasonUseCaseImpl_Factory(
      Provider<GetLastSeasonUseCase> getLastSeasonUseCaseProvider,
      Provider<GetEpisodeByNumberUseCase> getEpisodeByNumberUseCaseProvider) {
    this.getLastSeasonUseCaseProvider = getLastSeasonUseCaseProvider;
    this.getEpisodeByNumberUseCaseProvider = getEpisodeByNumberUseCaseProvider;
  }

  @Override
  public GetEpisodeFromLastSeasonUseCaseImpl get() {
    // Java evaluates arguments left to right, so the last-season provider is resolved before the
    // episode-by-number provider on every call, and each call builds a new object.
    return newInstance(getLastSeasonUseCaseProvider.get(), getEpisodeByNumberUseCaseProvider.get());
  }

  public static GetEpisodeFromLastSeasonUseCaseImpl_Factory create(
      Provider<GetLastSeasonUseCase> getLastSeasonUseCaseProvider,
      Provider<GetEpisodeByNumberUseCase> getEpisodeByNumberUseCaseProvider) {
    return new GetEpisodeFromLastSeasonUseCaseImpl_Factory(getLastSeasonUseCaseProvider, getEpisodeByNumberUseCaseProvider);
  }

  /**
   * The parameter order here must match the constructor's order, since both parameters are
   * distinct types passed straight through.
   */
  public static GetEpisodeFromLastSeasonUseCaseImpl newInstance(
      GetLastSeasonUseCase getLastSeasonUseCase,
      GetEpisodeByNumberUseCase getEpisodeByNumberUseCase) {
    return new GetEpisodeFromLastSeasonUseCaseImpl(getLastSeasonUseCase, getEpisodeByNumberUseCase);
  }
}
