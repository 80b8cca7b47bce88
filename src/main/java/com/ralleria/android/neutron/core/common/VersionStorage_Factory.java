/*
 * Builds a VersionStorage around a SharedPreferences object taken from the single provider each
 * time get() runs. newInstance is the direct constructor path, and create() wraps a provider.
 */
package com.ralleria.android.neutron.core.common;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionStorage_Factory implements Factory<VersionStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public VersionStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public VersionStorage get() {
    // Whatever SharedPreferences the provider returns is passed to the constructor unchanged, and
    // a new VersionStorage is made on every call.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static VersionStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new VersionStorage_Factory(sharedPreferencesProvider);
  }

  public static VersionStorage newInstance(SharedPreferences sharedPreferences) {
    return new VersionStorage(sharedPreferences);
  }
}
