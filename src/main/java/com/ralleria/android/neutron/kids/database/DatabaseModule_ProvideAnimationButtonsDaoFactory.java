/*
 * Supplies the AnimationButtonDao by passing an AppDatabase, taken from the injected provider, to
 * the module's provideAnimationButtonsDao method. get() and the static helper share that path, and
 * create() is a plain shortcut for the constructor.
 */
package com.ralleria.android.neutron.kids.database;

import com.ralleria.android.neutron.animationbuttons.db.AnimationButtonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAnimationButtonsDaoFactory implements Factory<AnimationButtonDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideAnimationButtonsDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AnimationButtonDao get() {
    // The database is fetched from the provider on each call, so whether it is shared depends on
    // how that provider scopes it.
    return provideAnimationButtonsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideAnimationButtonsDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideAnimationButtonsDaoFactory(module, databaseProvider);
  }

  public static AnimationButtonDao provideAnimationButtonsDao(DatabaseModule instance,
      AppDatabase database) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAnimationButtonsDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
