/*
 * Produces SafetyNetSharedPrefsWrapper objects around a SharedPreferences instance. The provider
 * is stored and read only when get() is called, once per call, so each wrapper receives whatever
 * instance the provider hands out at that moment. newInstance() wraps a caller-supplied instance
 * instead.
 */
package com.ralleria.android.neutron.rootdetector.internal.safetynet;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafetyNetSharedPrefsWrapper_Factory implements Factory<SafetyNetSharedPrefsWrapper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SafetyNetSharedPrefsWrapper_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SafetyNetSharedPrefsWrapper get() {
    return new SafetyNetSharedPrefsWrapper(sharedPreferencesProvider.get());
  }

  public static SafetyNetSharedPrefsWrapper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SafetyNetSharedPrefsWrapper_Factory(sharedPreferencesProvider);
  }

  public static SafetyNetSharedPrefsWrapper newInstance(SharedPreferences sharedPreferences) {
    return new SafetyNetSharedPrefsWrapper(sharedPreferences);
  }
}
