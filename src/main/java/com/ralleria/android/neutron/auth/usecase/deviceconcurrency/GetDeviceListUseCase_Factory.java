/*
 * Supplies GetDeviceListUseCase to Dagger by taking a RalleriaSocialOperations from a Provider and
 * passing it to the use case's constructor.
 */
package com.ralleria.android.neutron.auth.usecase.deviceconcurrency;

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDeviceListUseCase_Factory implements Factory<GetDeviceListUseCase> {
  private final Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider;

  public GetDeviceListUseCase_Factory(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider) {
    this.ralleriaSocialOperationsProvider = ralleriaSocialOperationsProvider;
  }

  @Override
  public GetDeviceListUseCase get() {
    // The provider is queried on every get(), so each call builds a new use case around whatever
    // instance the binding supplies at that moment. No result is kept.
    return newInstance(ralleriaSocialOperationsProvider.get());
  }

  public static GetDeviceListUseCase_Factory create(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider) {
    return new GetDeviceListUseCase_Factory(ralleriaSocialOperationsProvider);
  }

  /**
   * Static entry point that skips the provider, so callers that already hold the dependency can
   * construct the use case directly.
   */
  public static GetDeviceListUseCase newInstance(
      RalleriaSocialOperations ralleriaSocialOperations) {
    return new GetDeviceListUseCase(ralleriaSocialOperations);
  }
}
