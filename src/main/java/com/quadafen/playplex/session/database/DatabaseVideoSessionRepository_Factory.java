/*
 * Dagger factory that builds DatabaseVideoSessionRepository, with a DatabaseHelper from its
 * provider as the repository's only constructor argument.
 */
package com.quadafen.playplex.session.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseVideoSessionRepository_Factory implements Factory<DatabaseVideoSessionRepository> {
  private final Provider<DatabaseHelper> openHelperProvider;

  public DatabaseVideoSessionRepository_Factory(Provider<DatabaseHelper> openHelperProvider) {
    this.openHelperProvider = openHelperProvider;
  }

  @Override
  public DatabaseVideoSessionRepository get() {
    // Reads the provider anew on each call and makes a new repository, so whether repositories
    // share one helper is decided by that provider, not here.
    return new DatabaseVideoSessionRepository(openHelperProvider.get());
  }

  public static DatabaseVideoSessionRepository_Factory create(
      Provider<DatabaseHelper> openHelperProvider) {
    return new DatabaseVideoSessionRepository_Factory(openHelperProvider);
  }

  public static DatabaseVideoSessionRepository newInstance(DatabaseHelper openHelper) {
    return new DatabaseVideoSessionRepository(openHelper);
  }
}
