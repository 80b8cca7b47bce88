/*
 * Supplies ObserveActivationCodeUseCaseImpl to Dagger from a single MvpdOperations dependency.
 */
package com.ralleria.android.neutron.auth.usecase.providers;

import com.ralleria.android.auth.api.MvpdOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveActivationCodeUseCaseImpl_Factory implements Factory<ObserveActivationCodeUseCaseImpl> {
  private final Provider<MvpdOperations> mvpdOperationsProvider;

  /**
   * Only stores the provider. Nothing is resolved until get() is invoked, so building the factory
   * does not require MvpdOperations to be available yet.
   */
  public ObserveActivationCodeUseCaseImpl_Factory(Provider<MvpdOperations> mvpdOperationsProvider) {
    this.mvpdOperationsProvider = mvpdOperationsProvider;
  }

  @Override
  public ObserveActivationCodeUseCaseImpl get() {
    return newInstance(mvpdOperationsProvider.get());
  }

  public static ObserveActivationCodeUseCaseImpl_Factory create(
      Provider<MvpdOperations> mvpdOperationsProvider) {
    return new ObserveActivationCodeUseCaseImpl_Factory(mvpdOperationsProvider);
  }

  /**
   * Bypasses the provider for callers that already hold MvpdOperations. get() reaches the
   * constructor through this same method.
   */
  public static ObserveActivationCodeUseCaseImpl newInstance(MvpdOperations mvpdOperations) {
    return new ObserveActivationCodeUseCaseImpl(mvpdOperations);
  }
}
