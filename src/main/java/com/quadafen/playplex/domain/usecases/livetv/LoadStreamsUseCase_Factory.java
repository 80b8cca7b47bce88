/*
 * Builds LoadStreamsUseCase objects for Dagger. On each get call it takes a FetchLiveTvListUseCase
 * from the stored Provider and passes it to the constructor. The static create method wraps a
 * provider in a new factory, and newInstance constructs directly without one.
 */
package com.quadafen.playplex.domain.usecases.livetv;

import com.quadafen.playplex.tv.modulesapi.domainusecases.FetchLiveTvListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadStreamsUseCase_Factory implements Factory<LoadStreamsUseCase> {
  /**
   * The dependency is requested only when get runs, once per call, not when the factory is built.
   */
  private final Provider<FetchLiveTvListUseCase> fetchLiveTvListUseCaseProvider;

  public LoadStreamsUseCase_Factory(
      Provider<FetchLiveTvListUseCase> fetchLiveTvListUseCaseProvider) {
    this.fetchLiveTvListUseCaseProvider = fetchLiveTvListUseCaseProvider;
  }

  @Override
  public LoadStreamsUseCase get() {
    return newInstance(fetchLiveTvListUseCaseProvider.get());
  }

  public static LoadStreamsUseCase_Factory create(
      Provider<FetchLiveTvListUseCase> fetchLiveTvListUseCaseProvider) {
    return new LoadStreamsUseCase_Factory(fetchLiveTvListUseCaseProvider);
  }

  public static LoadStreamsUseCase newInstance(FetchLiveTvListUseCase fetchLiveTvListUseCase) {
    return new LoadStreamsUseCase(fetchLiveTvListUseCase);
  }
}
