/*
 * Builds AdvertisingIdStorage from SharedPreferences. Each get() resolves the preferences from its
 * provider and passes them, with the stored NogginPlayerModule.Companion instance, to
 * provideAdvertisingIdStorage, which calls that instance's method and rejects null.
 */
package com.ralleria.android.neutron.kids.library.module;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginPlayerModule_Companion_ProvideAdvertisingIdStorageFactory implements Factory<AdvertisingIdStorage> {
  private final NogginPlayerModule.Companion module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NogginPlayerModule_Companion_ProvideAdvertisingIdStorageFactory(
      NogginPlayerModule.Companion module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdvertisingIdStorage get() {
    // Preferences are fetched on every get() and no result is cached. Repeated calls may build
    // separate storage objects unless the module returns a shared one.
    return provideAdvertisingIdStorage(module, sharedPreferencesProvider.get());
  }

  public static NogginPlayerModule_Companion_ProvideAdvertisingIdStorageFactory create(
      NogginPlayerModule.Companion module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NogginPlayerModule_Companion_ProvideAdvertisingIdStorageFactory(module, sharedPreferencesProvider);
  }

  public static AdvertisingIdStorage provideAdvertisingIdStorage(
      NogginPlayerModule.Companion module, SharedPreferences sharedPreferences) {
    // A null storage returned by the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideAdvertisingIdStorage(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
