/*
 * Builds BalaLocalRepository instances for Dagger. Each get() reads a SharedPreferences from the
 * held provider and passes it to newInstance, so every call returns a new repository.
 */
package com.ralleria.android.neutron.bala.internal.repository;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalaLocalRepository_Factory implements Factory<BalaLocalRepository> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BalaLocalRepository_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BalaLocalRepository get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static BalaLocalRepository_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BalaLocalRepository_Factory(sharedPreferencesProvider);
  }

  /**
   * Static, so the constructor call needs no factory instance; get() delegates here, and create()
   * only wraps a provider.
   */
  public static BalaLocalRepository newInstance(SharedPreferences sharedPreferences) {
    return new BalaLocalRepository(sharedPreferences);
  }
}
