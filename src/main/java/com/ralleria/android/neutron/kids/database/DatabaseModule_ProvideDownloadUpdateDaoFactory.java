/*
 * Supplies a DownloadUpdateDao built by the module from the AppDatabase that the injected provider
 * returns. The static helper holds the logic so it can be called without an instance; get() merely
 * feeds it the stored module and a freshly fetched database.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadUpdateDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadUpdateDaoFactory implements Factory<DownloadUpdateDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadUpdateDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadUpdateDao get() {
    return provideDownloadUpdateDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadUpdateDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadUpdateDaoFactory(module, databaseProvider);
  }

  public static DownloadUpdateDao provideDownloadUpdateDao(DatabaseModule instance,
      AppDatabase database) {
    // A null dao from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(instance.provideDownloadUpdateDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
