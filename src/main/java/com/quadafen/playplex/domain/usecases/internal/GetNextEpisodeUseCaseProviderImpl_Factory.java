/*
 * Builds GetNextEpisodeUseCaseProviderImpl objects from two providers: one for
 * GetNextEpisodeUseCase and one for GetNextEpisodeForEditorialUseCase. create and the constructor
 * only store the providers. get resolves both and passes them through newInstance to the
 * constructor, so neither dependency is looked up before the first request for an instance.
 */
package com.quadafen.playplex.domain.usecases.internal;

import com.quadafen.playplex.domain.usecases.GetNextEpisodeForEditorialUseCase;
import com.quadafen.playplex.domain.usecases.GetNextEpisodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNextEpisodeUseCaseProviderImpl_Factory implements Factory<GetNextEpisodeUseCaseProviderImpl> {
  private final Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider;

  private final Provider<GetNextEpisodeForEditorialUseCase> getNextEpisodeForEditorialUseCaseProvider;

  public GetNextEpisodeUseCaseProviderImpl_Factory(
      Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider,
      Provider<GetNextEpisodeForEditorialUseCase> getNextEpisodeForEditorialUseCaseProvider) {
    this.getNextEpisodeUseCaseProvider = getNextEpisodeUseCaseProvider;
    this.getNextEpisodeForEditorialUseCaseProvider = getNextEpisodeForEditorialUseCaseProvider;
  }

  @Override
  public GetNextEpisodeUseCaseProviderImpl get() {
    // Java's left-to-right argument order means the plain next-episode provider is resolved before
    // the editorial one, and every call yields a new object.
    return newInstance(getNextEpisodeUseCaseProvider.get(), getNextEpisodeForEditorialUseCaseProvider.get());
  }

  public static GetNextEpisodeUseCaseProviderImpl_Factory create(
      Provider<GetNextEpisodeUseCase> getNextEpisodeUseCaseProvider,
      Provider<GetNextEpisodeForEditorialUseCase> getNextEpisodeForEditorialUseCaseProvider) {
    return new GetNextEpisodeUseCaseProviderImpl_Factory(getNextEpisodeUseCaseProvider, getNextEpisodeForEditorialUseCaseProvider);
  }

  /**
   * Gives a way to build the object from already resolved use cases, skipping the providers
   * entirely, with the arguments passed in the order declared.
   */
  public static GetNextEpisodeUseCaseProviderImpl newInstance(
      GetNextEpisodeUseCase getNextEpisodeUseCase,
      GetNextEpisodeForEditorialUseCase getNextEpisodeForEditorialUseCase) {
    return new GetNextEpisodeUseCaseProviderImpl(getNextEpisodeUseCase, getNextEpisodeForEditorialUseCase);
  }
}
