/*
 * Supplies GetContentBlockPageUseCase instances to Dagger, wiring in a
 * GetScreenForContainerUseCase and a StaticEndpointRepository. create() wraps the two providers
 * once, and get() resolves them on each call and delegates to newInstance, which calls the
 * constructor directly.
 */
package com.ralleria.android.neutron.contentblocks.usecase;

import com.quadafen.playplex.domain.StaticEndpointRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContentBlockPageUseCase_Factory implements Factory<GetContentBlockPageUseCase> {
  /**
   * Typed as GetScreenForContainerUseCase, the same use case that the online container-config
   * factory also requires.
   */
  private final Provider<GetScreenForContainerUseCase> getScreenUseCaseProvider;

  private final Provider<StaticEndpointRepository> staticEndpointRepositoryProvider;

  public GetContentBlockPageUseCase_Factory(
      Provider<GetScreenForContainerUseCase> getScreenUseCaseProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider) {
    this.getScreenUseCaseProvider = getScreenUseCaseProvider;
    this.staticEndpointRepositoryProvider = staticEndpointRepositoryProvider;
  }

  @Override
  public GetContentBlockPageUseCase get() {
    return newInstance(getScreenUseCaseProvider.get(), staticEndpointRepositoryProvider.get());
  }

  public static GetContentBlockPageUseCase_Factory create(
      Provider<GetScreenForContainerUseCase> getScreenUseCaseProvider,
      Provider<StaticEndpointRepository> staticEndpointRepositoryProvider) {
    return new GetContentBlockPageUseCase_Factory(getScreenUseCaseProvider, staticEndpointRepositoryProvider);
  }

  public static GetContentBlockPageUseCase newInstance(GetScreenForContainerUseCase getScreenUseCase,
      StaticEndpointRepository staticEndpointRepository) {
    // Arguments are passed in the constructor's order: screen use case first, repository second.
    return new GetContentBlockPageUseCase(getScreenUseCase, staticEndpointRepository);
  }
}
