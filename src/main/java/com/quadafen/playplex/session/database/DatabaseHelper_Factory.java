/*
 * Dagger factory that builds a DatabaseHelper from a provided Context.
 */
package com.quadafen.playplex.session.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
  /**
   * Queried on each get, so the Context is resolved at creation time, not when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public DatabaseHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Every call builds a new DatabaseHelper; this factory does no scoping.
    return new DatabaseHelper(contextProvider.get());
  }

  /**
   * Returns a new factory each time, unlike a stateless singleton factory.
   */
  public static DatabaseHelper_Factory create(Provider<Context> contextProvider) {
    return new DatabaseHelper_Factory(contextProvider);
  }

  /**
   * Builds a DatabaseHelper directly from a Context.
   */
  public static DatabaseHelper newInstance(Context context) {
    return new DatabaseHelper(context);
  }
}
