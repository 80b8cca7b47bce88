/*
 * Supplies GetAndRegisterNewPurchasesUseCase to Dagger, wiring in an AuthCheckUseCase obtained
 * through a Provider.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAndRegisterNewPurchasesUseCase_Factory implements Factory<GetAndRegisterNewPurchasesUseCase> {
  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  public GetAndRegisterNewPurchasesUseCase_Factory(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
  }

  @Override
  public GetAndRegisterNewPurchasesUseCase get() {
    // The AuthCheckUseCase is fetched each time, so each get() returns a distinct use case holding
    // whatever instance the binding gives.
    return newInstance(authCheckUseCaseProvider.get());
  }

  /**
   * Each call returns a new factory bound to the given provider. No static instance is shared,
   * since the factory carries state.
   */
  public static GetAndRegisterNewPurchasesUseCase_Factory create(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    return new GetAndRegisterNewPurchasesUseCase_Factory(authCheckUseCaseProvider);
  }

  public static GetAndRegisterNewPurchasesUseCase newInstance(
      AuthCheckUseCase authCheckUseCase) {
    return new GetAndRegisterNewPurchasesUseCase(authCheckUseCase);
  }
}
