/*
 * Supplies GetAuthProviderUseCase to Dagger from a single injected provider of
 * GetContentAccessMethodWithTitleUseCase. get() resolves that provider and passes the result to
 * newInstance, which calls the constructor. create() builds the factory around the provider.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider;

import com.ralleria.android.neutron.modulesapi.settings.grownups.GetContentAccessMethodWithTitleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthProviderUseCase_Factory implements Factory<GetAuthProviderUseCase> {
  private final Provider<GetContentAccessMethodWithTitleUseCase> getContentAccessMethodWithTitleUseCaseProvider;

  public GetAuthProviderUseCase_Factory(
      Provider<GetContentAccessMethodWithTitleUseCase> getContentAccessMethodWithTitleUseCaseProvider) {
    this.getContentAccessMethodWithTitleUseCaseProvider = getContentAccessMethodWithTitleUseCaseProvider;
  }

  @Override
  public GetAuthProviderUseCase get() {
    // Resolves the provider on every call, so each call returns a new use case object.
    return newInstance(getContentAccessMethodWithTitleUseCaseProvider.get());
  }

  public static GetAuthProviderUseCase_Factory create(
      Provider<GetContentAccessMethodWithTitleUseCase> getContentAccessMethodWithTitleUseCaseProvider) {
    return new GetAuthProviderUseCase_Factory(getContentAccessMethodWithTitleUseCaseProvider);
  }

  /**
   * Callers that already hold the dependency can build the use case directly, without a provider.
   */
  public static GetAuthProviderUseCase newInstance(
      GetContentAccessMethodWithTitleUseCase getContentAccessMethodWithTitleUseCase) {
    return new GetAuthProviderUseCase(getContentAccessMethodWithTitleUseCase);
  }
}
