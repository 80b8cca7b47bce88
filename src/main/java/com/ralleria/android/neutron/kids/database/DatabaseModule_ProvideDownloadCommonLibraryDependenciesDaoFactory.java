/*
 * Resolves a DownloadCommonLibraryDependenciesDao from the app database: the instance keeps the
 * module and an AppDatabase provider, and get() combines them through the static helper, which
 * asks the module for the dao. No result is cached between calls.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadCommonLibraryDependenciesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadCommonLibraryDependenciesDaoFactory implements Factory<DownloadCommonLibraryDependenciesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadCommonLibraryDependenciesDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadCommonLibraryDependenciesDao get() {
    // The provider is consulted only when a dao is requested, not in the constructor, so building
    // this factory does not itself request an AppDatabase.
    return provideDownloadCommonLibraryDependenciesDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadCommonLibraryDependenciesDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadCommonLibraryDependenciesDaoFactory(module, databaseProvider);
  }

  public static DownloadCommonLibraryDependenciesDao provideDownloadCommonLibraryDependenciesDao(
      DatabaseModule instance, AppDatabase database) {
    // A null from the module ends here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDownloadCommonLibraryDependenciesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
