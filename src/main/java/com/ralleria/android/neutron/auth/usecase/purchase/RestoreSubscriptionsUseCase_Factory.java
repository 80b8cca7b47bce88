/*
 * Supplies RestoreSubscriptionsUseCase to Dagger, built on an AuthCheckUseCase taken from a
 * Provider. It has the same single dependency as GetAndRegisterNewPurchasesUseCase_Factory, though
 * each factory holds its own provider.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreSubscriptionsUseCase_Factory implements Factory<RestoreSubscriptionsUseCase> {
  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  public RestoreSubscriptionsUseCase_Factory(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
  }

  @Override
  public RestoreSubscriptionsUseCase get() {
    // The AuthCheckUseCase is resolved per call, so use cases built at different times may hold
    // different instances, depending on the binding's scope.
    return newInstance(authCheckUseCaseProvider.get());
  }

  public static RestoreSubscriptionsUseCase_Factory create(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider) {
    return new RestoreSubscriptionsUseCase_Factory(authCheckUseCaseProvider);
  }

  public static RestoreSubscriptionsUseCase newInstance(AuthCheckUseCase authCheckUseCase) {
    return new RestoreSubscriptionsUseCase(authCheckUseCase);
  }
}
