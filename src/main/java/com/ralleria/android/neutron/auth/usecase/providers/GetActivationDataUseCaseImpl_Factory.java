/*
 * Supplies GetActivationDataUseCaseImpl to Dagger by resolving an MvpdOperations Provider in get()
 * and passing the result to newInstance(), which invokes the constructor.
 */
package com.ralleria.android.neutron.auth.usecase.providers;

import com.ralleria.android.auth.api.MvpdOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivationDataUseCaseImpl_Factory implements Factory<GetActivationDataUseCaseImpl> {
  private final Provider<MvpdOperations> mvpdOperationsProvider;

  public GetActivationDataUseCaseImpl_Factory(Provider<MvpdOperations> mvpdOperationsProvider) {
    this.mvpdOperationsProvider = mvpdOperationsProvider;
  }

  @Override
  public GetActivationDataUseCaseImpl get() {
    // Because the provider is resolved on each call, the use case receives the operations object
    // current at that moment. Nothing is stored between calls.
    return newInstance(mvpdOperationsProvider.get());
  }

  public static GetActivationDataUseCaseImpl_Factory create(
      Provider<MvpdOperations> mvpdOperationsProvider) {
    return new GetActivationDataUseCaseImpl_Factory(mvpdOperationsProvider);
  }

  public static GetActivationDataUseCaseImpl newInstance(MvpdOperations mvpdOperations) {
    return new GetActivationDataUseCaseImpl(mvpdOperations);
  }
}
