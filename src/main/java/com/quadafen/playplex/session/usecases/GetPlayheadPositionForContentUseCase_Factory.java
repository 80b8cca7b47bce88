/*
 * Dagger factory for GetPlayheadPositionForContentUseCase, which is built on a
 * GetSessionForContentUseCase; that use case in turn comes from
 * GetSessionForContentUseCase_Factory over a VideoSessionRepository.
 */
package com.quadafen.playplex.session.usecases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPlayheadPositionForContentUseCase_Factory implements Factory<GetPlayheadPositionForContentUseCase> {
  private final Provider<GetSessionForContentUseCase> getSessionForContentUseCaseProvider;

  public GetPlayheadPositionForContentUseCase_Factory(
      Provider<GetSessionForContentUseCase> getSessionForContentUseCaseProvider) {
    this.getSessionForContentUseCaseProvider = getSessionForContentUseCaseProvider;
  }

  @Override
  public GetPlayheadPositionForContentUseCase get() {
    // The session use case is pulled from the provider only when get() runs, not when this factory
    // is made, so the dependency is resolved at the moment each playhead use case is built.
    return new GetPlayheadPositionForContentUseCase(getSessionForContentUseCaseProvider.get());
  }

  public static GetPlayheadPositionForContentUseCase_Factory create(
      Provider<GetSessionForContentUseCase> getSessionForContentUseCaseProvider) {
    return new GetPlayheadPositionForContentUseCase_Factory(getSessionForContentUseCaseProvider);
  }

  public static GetPlayheadPositionForContentUseCase newInstance(
      GetSessionForContentUseCase getSessionForContentUseCase) {
    return new GetPlayheadPositionForContentUseCase(getSessionForContentUseCase);
  }
}
