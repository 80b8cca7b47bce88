/*
 * Builds GetOldestSeasonUseCaseImpl objects from a GetSeasonsForLongFormUseCase provider, which is
 * resolved only in get and passed to the constructor through newInstance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.tv.modulesapi.domainusecases.GetSeasonsForLongFormUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOldestSeasonUseCaseImpl_Factory implements Factory<GetOldestSeasonUseCaseImpl> {
  private final Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider;

  public GetOldestSeasonUseCaseImpl_Factory(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider) {
    this.getSeasonsForLongFormUseCaseProvider = getSeasonsForLongFormUseCaseProvider;
  }

  @Override
  public GetOldestSeasonUseCaseImpl get() {
    // Each call resolves the seasons use case from the provider and constructs a new
    // GetOldestSeasonUseCaseImpl around it.
    return newInstance(getSeasonsForLongFormUseCaseProvider.get());
  }

  public static GetOldestSeasonUseCaseImpl_Factory create(
      Provider<GetSeasonsForLongFormUseCase> getSeasonsForLongFormUseCaseProvider) {
    return new GetOldestSeasonUseCaseImpl_Factory(getSeasonsForLongFormUseCaseProvider);
  }

  /**
   * Callers that already hold a seasons use case can build the object here directly, without a
   * provider.
   */
  public static GetOldestSeasonUseCaseImpl newInstance(
      GetSeasonsForLongFormUseCase getSeasonsForLongFormUseCase) {
    return new GetOldestSeasonUseCaseImpl(getSeasonsForLongFormUseCase);
  }
}
