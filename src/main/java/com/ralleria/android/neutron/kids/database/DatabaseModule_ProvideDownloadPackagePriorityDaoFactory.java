/*
 * Turns the module's provideDownloadPackagePriorityDao into an injectable source of
 * DownloadPackagePriorityDao instances. Each get() fetches an AppDatabase from the stored provider
 * and passes it with the module to the static helper; nothing is cached between calls.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.downloadmanager.database.integrationapi.DownloadPackagePriorityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadPackagePriorityDaoFactory implements Factory<DownloadPackagePriorityDao> {
  private final DatabaseModule module;

  /**
   * Read lazily in get(), never in the constructor, so the database is only requested when a dao
   * is actually needed.
   */
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadPackagePriorityDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadPackagePriorityDao get() {
    return provideDownloadPackagePriorityDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadPackagePriorityDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadPackagePriorityDaoFactory(module, databaseProvider);
  }

  public static DownloadPackagePriorityDao provideDownloadPackagePriorityDao(DatabaseModule instance,
      AppDatabase database) {
    // Null results fail fast here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDownloadPackagePriorityDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
