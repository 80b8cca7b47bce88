/*
 * Produces a DownloadCommonLibraryDao on request: get() pulls the AppDatabase from its provider
 * and hands it, together with the stored module, to the static helper, which calls the module's
 * provideDownloadCommonLibraryDao. Callers that already hold a database can use the helper
 * directly.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadCommonLibraryDaoFactory implements Factory<DownloadCommonLibraryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadCommonLibraryDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadCommonLibraryDao get() {
    return provideDownloadCommonLibraryDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadCommonLibraryDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadCommonLibraryDaoFactory(module, databaseProvider);
  }

  public static DownloadCommonLibraryDao provideDownloadCommonLibraryDao(DatabaseModule instance,
      AppDatabase database) {
    // Any null result throws a NullPointerException with this message, so consumers can rely on a
    // non-null dao.
    return Preconditions.checkNotNull(instance.provideDownloadCommonLibraryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
