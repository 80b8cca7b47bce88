/*
 * Provides the same AdvertisingIdStorage binding as the Companion-based factory. It calls the
 * static NogginPlayerModule.provideAdvertisingIdStorage, so it holds no module instance, only the
 * SharedPreferences provider.
 */
package com.ralleria.android.neutron.kids.library.module;

import android.content.SharedPreferences;

import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginPlayerModule_ProvideAdvertisingIdStorageFactory implements Factory<AdvertisingIdStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public NogginPlayerModule_ProvideAdvertisingIdStorageFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AdvertisingIdStorage get() {
    // Preferences are resolved on each get(), and each call reaches the module method again; this
    // class does no caching.
    return provideAdvertisingIdStorage(sharedPreferencesProvider.get());
  }

  public static NogginPlayerModule_ProvideAdvertisingIdStorageFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NogginPlayerModule_ProvideAdvertisingIdStorageFactory(sharedPreferencesProvider);
  }

  public static AdvertisingIdStorage provideAdvertisingIdStorage(
      SharedPreferences sharedPreferences) {
    // Throws NullPointerException with the given message if the static method returns null.
    return Preconditions.checkNotNull(NogginPlayerModule.provideAdvertisingIdStorage(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
