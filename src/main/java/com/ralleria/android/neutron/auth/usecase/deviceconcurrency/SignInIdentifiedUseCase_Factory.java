/*
 * Supplies SignInIdentifiedUseCase to Dagger, built from one RalleriaSocialOperations dependency
 * that is reached through a Provider held for the factory's lifetime.
 */
package com.ralleria.android.neutron.auth.usecase.deviceconcurrency;

import com.ralleria.android.auth.account.ralleria.api.RalleriaSocialOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Nothing is cached here. Each get() pulls RalleriaSocialOperations from the provider at that moment
 * and wraps it in a new use case.
 */
public final class SignInIdentifiedUseCase_Factory implements Factory<SignInIdentifiedUseCase> {
  private final Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider;

  public SignInIdentifiedUseCase_Factory(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider) {
    this.ralleriaSocialOperationsProvider = ralleriaSocialOperationsProvider;
  }

  @Override
  public SignInIdentifiedUseCase get() {
    return newInstance(ralleriaSocialOperationsProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the no-dependency factories that share one static
   * instance, because each factory must hold its own provider.
   */
  public static SignInIdentifiedUseCase_Factory create(
      Provider<RalleriaSocialOperations> ralleriaSocialOperationsProvider) {
    return new SignInIdentifiedUseCase_Factory(ralleriaSocialOperationsProvider);
  }

  /**
   * Constructs the use case from an instance the caller already has. get() also routes through
   * here, so both paths build it the same way.
   */
  public static SignInIdentifiedUseCase newInstance(
      RalleriaSocialOperations ralleriaSocialOperations) {
    return new SignInIdentifiedUseCase(ralleriaSocialOperations);
  }
}
