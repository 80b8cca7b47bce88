/*
 * Supplies MigrateSubscriptionsUseCaseImpl objects to the Dagger graph from three providers: a
 * SharedPreferences, a SubscriptionsMigrator and a MigrationStatusUpdater. create only stores the
 * providers and resolves nothing. get resolves all three and passes them to newInstance, the one
 * place where the constructor is called.
 */
package com.ralleria.android.neutron.core.splash.migration;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrateSubscriptionsUseCaseImpl_Factory implements Factory<MigrateSubscriptionsUseCaseImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SubscriptionsMigrator> subscriptionsMigratorProvider;

  private final Provider<MigrationStatusUpdater> migrationStatusUpdaterProvider;

  public MigrateSubscriptionsUseCaseImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SubscriptionsMigrator> subscriptionsMigratorProvider,
      Provider<MigrationStatusUpdater> migrationStatusUpdaterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.subscriptionsMigratorProvider = subscriptionsMigratorProvider;
    this.migrationStatusUpdaterProvider = migrationStatusUpdaterProvider;
  }

  @Override
  public MigrateSubscriptionsUseCaseImpl get() {
    // Every call asks each provider again. Whether the dependencies are shared or new per instance
    // therefore depends on how those providers are scoped, not on this class.
    return newInstance(sharedPreferencesProvider.get(), subscriptionsMigratorProvider.get(), migrationStatusUpdaterProvider.get());
  }

  public static MigrateSubscriptionsUseCaseImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SubscriptionsMigrator> subscriptionsMigratorProvider,
      Provider<MigrationStatusUpdater> migrationStatusUpdaterProvider) {
    return new MigrateSubscriptionsUseCaseImpl_Factory(sharedPreferencesProvider, subscriptionsMigratorProvider, migrationStatusUpdaterProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this directly and skip the providers.
   */
  public static MigrateSubscriptionsUseCaseImpl newInstance(SharedPreferences sharedPreferences,
      SubscriptionsMigrator subscriptionsMigrator, MigrationStatusUpdater migrationStatusUpdater) {
    return new MigrateSubscriptionsUseCaseImpl(sharedPreferences, subscriptionsMigrator, migrationStatusUpdater);
  }
}
