/*
 * Dagger factory that creates a UserSessionHelper around the SharedPreferences taken from its
 * single provider.
 */
package com.quadafen.playplex.session;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSessionHelper_Factory implements Factory<UserSessionHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserSessionHelper_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserSessionHelper get() {
    // The provider is asked again on each get() and a new helper is built every time, so whether
    // helpers share one preferences object depends on that provider, not on this factory.
    return new UserSessionHelper(sharedPreferencesProvider.get());
  }

  public static UserSessionHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserSessionHelper_Factory(sharedPreferencesProvider);
  }

  public static UserSessionHelper newInstance(SharedPreferences sharedPreferences) {
    return new UserSessionHelper(sharedPreferences);
  }
}
