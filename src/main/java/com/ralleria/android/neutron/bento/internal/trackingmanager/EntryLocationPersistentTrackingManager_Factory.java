/*
 * Supplies EntryLocationPersistentTrackingManager instances to Dagger from a single
 * SharedPreferences provider. Each get() resolves the provider once and passes the result through
 * newInstance() to the manager's constructor, and the static create() only stores the provider.
 * Nothing is cached, so repeated get() calls yield separate managers.
 */
package com.ralleria.android.neutron.bento.internal.trackingmanager;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryLocationPersistentTrackingManager_Factory implements Factory<EntryLocationPersistentTrackingManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EntryLocationPersistentTrackingManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EntryLocationPersistentTrackingManager get() {
    // A new manager is built on each call; whether they share one SharedPreferences object depends
    // on how that provider is bound.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static EntryLocationPersistentTrackingManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EntryLocationPersistentTrackingManager_Factory(sharedPreferencesProvider);
  }

  public static EntryLocationPersistentTrackingManager newInstance(
      SharedPreferences sharedPreferences) {
    return new EntryLocationPersistentTrackingManager(sharedPreferences);
  }
}
