/*
 * Creates GetScreenModulesUseCaseImpl for Dagger from a GetScreenUseCase obtained through a
 * Provider. create wraps a provider in a new factory, and get delegates to newInstance, which runs
 * the constructor.
 */
package com.quadafen.playplex.domain.usecases.screen;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetScreenModulesUseCaseImpl_Factory implements Factory<GetScreenModulesUseCaseImpl> {
  private final Provider<GetScreenUseCase> getScreenUseCaseProvider;

  public GetScreenModulesUseCaseImpl_Factory(
      Provider<GetScreenUseCase> getScreenUseCaseProvider) {
    this.getScreenUseCaseProvider = getScreenUseCaseProvider;
  }

  @Override
  public GetScreenModulesUseCaseImpl get() {
    // The provider is read here rather than in the constructor, so the factory can be wired before
    // any GetScreenUseCase exists.
    return newInstance(getScreenUseCaseProvider.get());
  }

  public static GetScreenModulesUseCaseImpl_Factory create(
      Provider<GetScreenUseCase> getScreenUseCaseProvider) {
    return new GetScreenModulesUseCaseImpl_Factory(getScreenUseCaseProvider);
  }

  public static GetScreenModulesUseCaseImpl newInstance(GetScreenUseCase getScreenUseCase) {
    return new GetScreenModulesUseCaseImpl(getScreenUseCase);
  }
}
