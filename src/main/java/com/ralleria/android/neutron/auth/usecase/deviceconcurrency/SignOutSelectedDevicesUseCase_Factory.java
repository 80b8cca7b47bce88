/*
 * Supplies SignOutSelectedDevicesUseCase to Dagger. create() wraps a Provider of
 * RalleriaSocialOperations, and get() resolves it and hands the result to newInstance(), which
 * calls the constructor.
 */
package com.ralleria.android.neutron.auth.usecase.deviceconcurrency;

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutSelectedDevicesUseCase_Factory implements Factory<SignOutSelectedDevicesUseCase> {
  /**
   * Held as a Provider rather than resolved in the constructor, so the dependency is looked up
   * only when get() runs.
   */
  private final Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider;

  public SignOutSelectedDevicesUseCase_Factory(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider) {
    this.ralleriaSocialOperationsProvider = ralleriaSocialOperationsProvider;
  }

  @Override
  public SignOutSelectedDevicesUseCase get() {
    // Each call yields a separate use case. Whether the operations object is shared between them
    // is decided by the provider's binding.
    return newInstance(ralleriaSocialOperationsProvider.get());
  }

  public static SignOutSelectedDevicesUseCase_Factory create(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider) {
    return new SignOutSelectedDevicesUseCase_Factory(ralleriaSocialOperationsProvider);
  }

  public static SignOutSelectedDevicesUseCase newInstance(
      RalleriaSocialOperations ralleriaSocialOperations) {
    return new SignOutSelectedDevicesUseCase(ralleriaSocialOperations);
  }
}
