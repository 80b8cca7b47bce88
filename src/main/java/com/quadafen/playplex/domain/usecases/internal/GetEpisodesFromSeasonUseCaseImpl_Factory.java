/*
 * Builds GetEpisodesFromSeasonUseCaseImpl objects from a provider of GetSeasonsForLongFormUseCase
 * and a provider of GetEpisodesWithPaginationUseCase. The constructor and create only keep the two
 * providers. get resolves both and forwards them through newInstance to the constructor, so
 * dependency lookup is deferred until an instance is actually requested.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.usecases.GetEpisodesWithPaginationUseCase;
import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEpisodesFromSeasonUseCaseImpl_Factory implements Factory<GetEpisodesFromSeasonUseCaseImpl> {
  private final Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider;

  /**
   * The field name leaves out "WithPagination", but the provider it holds supplies
   * GetEpisodesWithPaginationUseCase.
   */
  private final Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider;

  public GetEpisodesFromSeasonUseCaseImpl_Factory(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider,
      Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider) {
    this.getSeasonsForLongFormUseCaseProvider = getSeasonsForLongFormUseCaseProvider;
    this.getEpisodesUseCaseProvider = getEpisodesUseCaseProvider;
  }

  @Override
  public GetEpisodesFromSeasonUseCaseImpl get() {
    // The season provider is resolved first, then the pagination provider, following Java's
    // left-to-right argument order, and a new object is built on each call.
    return newInstance(getSeasonsForLongFormUseCaseProvider.get(), getEpisodesUseCaseProvider.get());
  }

  public static GetEpisodesFromSeasonUseCaseImpl_Factory create(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider,
      Provider<GetEpisodesWithPaginationUseCase> getEpisodesUseCaseProvider) {
    return new GetEpisodesFromSeasonUseCaseImpl_Factory(getSeasonsForLongFormUseCaseProvider, getEpisodesUseCaseProvider);
  }

  /**
   * The arguments go to the constructor in the same order as declared here, with the seasons use
   * case first.
   */
  public static GetEpisodesFromSeasonUseCaseImpl newInstance(
      GetSeasonsForLongFormUseCase getSeasonsForLongFormUseCase,
      GetEpisodesWithPaginationUseCase getEpisodesUseCase) {
    return new GetEpisodesFromSeasonUseCaseImpl(getSeasonsForLongFormUseCase, getEpisodesUseCase);
  }
}
