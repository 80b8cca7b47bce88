/*
 * Builds PavCleanupPostInitStep with its erase use case wrapped in a Lazy, so building the step
 * does not build EraseMarkedForDeleteUseCase or that use case's own dependencies. The calls run in
 * the order create, then get, then newInstance.
 */
package com.ralleria.android.neutron.pav.internal.usecase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavCleanupPostInitStep_Factory implements Factory<PavCleanupPostInitStep> {
  private final Provider<EraseMarkedForDeleteUseCase> eraseMarkedForDeleteUseCaseProvider;

  public PavCleanupPostInitStep_Factory(
      Provider<EraseMarkedForDeleteUseCase> eraseMarkedForDeleteUseCaseProvider) {
    this.eraseMarkedForDeleteUseCaseProvider = eraseMarkedForDeleteUseCaseProvider;
  }

  @Override
  public PavCleanupPostInitStep get() {
    // Each call makes a fresh Lazy. The use case is created on the first get through that Lazy and
    // is reused only by this step instance.
    return newInstance(DoubleCheck.lazy(eraseMarkedForDeleteUseCaseProvider));
  }

  public static PavCleanupPostInitStep_Factory create(
      Provider<EraseMarkedForDeleteUseCase> eraseMarkedForDeleteUseCaseProvider) {
    return new PavCleanupPostInitStep_Factory(eraseMarkedForDeleteUseCaseProvider);
  }

  public static PavCleanupPostInitStep newInstance(
      Lazy<EraseMarkedForDeleteUseCase> eraseMarkedForDeleteUseCaseProvider) {
    return new PavCleanupPostInitStep(eraseMarkedForDeleteUseCaseProvider);
  }
}
