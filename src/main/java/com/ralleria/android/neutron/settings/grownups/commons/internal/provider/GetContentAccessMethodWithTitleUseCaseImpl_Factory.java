/*
 * Supplies GetContentAccessMethodWithTitleUseCaseImpl to Dagger from one injected AuthCheckUseCase
 * provider. get() resolves the provider and passes the value to newInstance, which calls the
 * constructor. create() only wraps the provider.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContentAccessMethodWithTitleUseCaseImpl_Factory implements Factory<GetContentAccessMethodWithTitleUseCaseImpl> {
  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  public GetContentAccessMethodWithTitleUseCaseImpl_Factory(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
  }

  @Override
  public GetContentAccessMethodWithTitleUseCaseImpl get() {
    // Each call asks the provider again and builds a fresh implementation around whatever
    // AuthCheckUseCase it returns.
    return newInstance(authCheckUseCaseProvider.get());
  }

  public static GetContentAccessMethodWithTitleUseCaseImpl_Factory create(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    return new GetContentAccessMethodWithTitleUseCaseImpl_Factory(authCheckUseCaseProvider);
  }

  /**
   * The implementation's only dependency is the AuthCheckUseCase.
   */
  public static GetContentAccessMethodWithTitleUseCaseImpl newInstance(
      AuthCheckUseCase authCheckUseCase) {
    return new GetContentAccessMethodWithTitleUseCaseImpl(authCheckUseCase);
  }
}
