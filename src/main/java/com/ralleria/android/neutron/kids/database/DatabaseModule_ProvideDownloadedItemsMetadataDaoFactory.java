/*
 * Obtains a DownloadItemsMetadataDao by calling the module's provideDownloadedItemsMetadataDao
 * with an AppDatabase drawn from the injected provider. Both get() and the static helper use this
 * path; create() is equivalent to the constructor.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.pav.db.integrationapi.DownloadItemsMetadataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDownloadedItemsMetadataDaoFactory implements Factory<DownloadItemsMetadataDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDownloadedItemsMetadataDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DownloadItemsMetadataDao get() {
    // A new provider lookup happens on every call, so this factory adds no scoping of its own.
    return provideDownloadedItemsMetadataDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideDownloadedItemsMetadataDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDownloadedItemsMetadataDaoFactory(module, databaseProvider);
  }

  public static DownloadItemsMetadataDao provideDownloadedItemsMetadataDao(DatabaseModule instance,
      AppDatabase database) {
    // This binding may not yield null; if the module returns null, a NullPointerException with
    // this message is thrown.
    return Preconditions.checkNotNull(instance.provideDownloadedItemsMetadataDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
