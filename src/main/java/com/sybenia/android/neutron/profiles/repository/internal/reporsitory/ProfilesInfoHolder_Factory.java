/*
 * Creates ProfilesInfoHolder objects from two providers: a SharedPreferences and a Moshi
 * JsonAdapter for ProfileOutput. get() resolves both, preferences first, and newInstance passes
 * them to the ProfilesInfoHolder constructor, so each call produces a new holder.
 */
package com.sybenia.android.neutron.profiles.repository.internal.reporsitory;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesInfoHolder_Factory implements Factory<ProfilesInfoHolder> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Supplies the Moshi adapter for ProfileOutput values; it is fetched only when get() runs.
   */
  private final Provider<JsonAdapter<ProfileOutput>> adapterProvider;

  public ProfilesInfoHolder_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonAdapter<ProfileOutput>> adapterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ProfilesInfoHolder get() {
    return newInstance(sharedPreferencesProvider.get(), adapterProvider.get());
  }

  public static ProfilesInfoHolder_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonAdapter<ProfileOutput>> adapterProvider) {
    return new ProfilesInfoHolder_Factory(sharedPreferencesProvider, adapterProvider);
  }

  /**
   * Takes the preferences and adapter in the same order as the holder's constructor, with no
   * provider involved.
   */
  public static ProfilesInfoHolder newInstance(SharedPreferences sharedPreferences,
      JsonAdapter<ProfileOutput> adapter) {
    return new ProfilesInfoHolder(sharedPreferences, adapter);
  }
}
