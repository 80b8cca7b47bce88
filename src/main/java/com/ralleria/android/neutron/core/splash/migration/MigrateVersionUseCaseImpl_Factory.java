/*
 * Builds MigrateVersionUseCaseImpl from a MigrateAccountsUseCase and a
 * MigrateSubscriptionsUseCase, each taken from its own Provider. create only stores the providers.
 * Nothing is resolved until get runs, and newInstance makes the actual constructor call.
 */
package com.ralleria.android.neutron.core.splash.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateVersionUseCaseImpl_Factory implements Factory<MigrateVersionUseCaseImpl> {
  private final Provider<MigrateAccountsUseCase> migrateAccountsUseCaseProvider;

  private final Provider<MigrateSubscriptionsUseCase> migrateSubscriptionsUseCaseProvider;

  public MigrateVersionUseCaseImpl_Factory(
      Provider<MigrateAccountsUseCase> migrateAccountsUseCaseProvider,
      Provider<MigrateSubscriptionsUseCase> migrateSubscriptionsUseCaseProvider) {
    this.migrateAccountsUseCaseProvider = migrateAccountsUseCaseProvider;
    this.migrateSubscriptionsUseCaseProvider = migrateSubscriptionsUseCaseProvider;
  }

  @Override
  public MigrateVersionUseCaseImpl get() {
    // Java evaluates arguments left to right, so the accounts provider is resolved before the
    // subscriptions provider. Each call returns a new MigrateVersionUseCaseImpl.
    return newInstance(migrateAccountsUseCaseProvider.get(), migrateSubscriptionsUseCaseProvider.get());
  }

  public static MigrateVersionUseCaseImpl_Factory create(
      Provider<MigrateAccountsUseCase> migrateAccountsUseCaseProvider,
      Provider<MigrateSubscriptionsUseCase> migrateSubscriptionsUseCaseProvider) {
    return new MigrateVersionUseCaseImpl_Factory(migrateAccountsUseCaseProvider, migrateSubscriptionsUseCaseProvider);
  }

  public static MigrateVersionUseCaseImpl newInstance(
      MigrateAccountsUseCase migrateAccountsUseCase,
      MigrateSubscriptionsUseCase migrateSubscriptionsUseCase) {
    return new MigrateVersionUseCaseImpl(migrateAccountsUseCase, migrateSubscriptionsUseCase);
  }
}
