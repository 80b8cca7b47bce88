/*
 * Provides a DownloadHistoryDao by taking an AppDatabase from the injected provider and asking the
 * module's provideDownloadHistoryDao for the dao built on it. get() and the static helper follow
 * the same path, and create() only wraps the constructor.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadHistoryDaoFactory implements Factory<DownloadHistoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadHistoryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadHistoryDao get() {
    return provideDownloadHistoryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadHistoryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadHistoryDaoFactory(module, databaseProvider);
  }

  public static DownloadHistoryDao provideDownloadHistoryDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNull throws a NullPointerException with the given message when the module returns
    // null; otherwise the dao is returned unchanged.
    return Preconditions.checkNotNull(instance.provideDownloadHistoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
