/*
 * Supplies GetLastSeasonUseCase to Dagger, each one wrapping a GetSeasonsForLongFormUseCase from
 * the stored Provider. The factory holds no other state, so one factory can serve repeated get
 * calls, and each call produces a separate use case object.
 */
package com.quadafen.playplex.domain.usecases.season;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastSeasonUseCase_Factory implements Factory<GetLastSeasonUseCase> {
  /**
   * This is filled with whatever binding Dagger holds for GetSeasonsForLongFormUseCase, and the
   * use case receives exactly that.
   */
  private final Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider;

  public GetLastSeasonUseCase_Factory(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider) {
    this.getSeasonsForLongFormUseCaseProvider = getSeasonsForLongFormUseCaseProvider;
  }

  @Override
  public GetLastSeasonUseCase get() {
    return newInstance(getSeasonsForLongFormUseCaseProvider.get());
  }

  public static GetLastSeasonUseCase_Factory create(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider) {
    return new GetLastSeasonUseCase_Factory(getSeasonsForLongFormUseCaseProvider);
  }

  public static GetLastSeasonUseCase newInstance(
      GetSeasonsForLongFormUseCase getSeasonsForLongFormUseCase) {
    return new GetLastSeasonUseCase(getSeasonsForLongFormUseCase);
  }
}
