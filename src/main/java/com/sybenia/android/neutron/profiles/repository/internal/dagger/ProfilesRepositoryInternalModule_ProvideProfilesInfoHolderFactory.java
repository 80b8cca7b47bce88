/*
 * Builds a ProfilesInfoHolder through the module's static provideProfilesInfoHolder from
 * SharedPreferences and the ProfileOutput JsonAdapter. The factory keeps only the two providers,
 * and get() resolves preferences first and then the adapter. It passes both to the static method,
 * which rejects a null holder with a NullPointerException. Unlike the Companion-based factory for
 * the same type, no module instance is involved.
 */
package com.sybenia.android.neutron.profiles.repository.internal.dagger;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.sybenia.android.neutron.profiles.repository.internal.reporsitory.ProfilesInfoHolder;
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilesRepositoryInternalModule_ProvideProfilesInfoHolderFactory implements Factory<ProfilesInfoHolder> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<JsonAdapter<ProfileOutput>> jsonAdapterProvider;

  public ProfilesRepositoryInternalModule_ProvideProfilesInfoHolderFactory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonAdapter<ProfileOutput>> jsonAdapterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public ProfilesInfoHolder get() {
    // Each call resolves both providers afresh and makes a new provide call; whether holders are
    // shared is decided outside this class.
    return provideProfilesInfoHolder(sharedPreferencesProvider.get(), jsonAdapterProvider.get());
  }

  public static ProfilesRepositoryInternalModule_ProvideProfilesInfoHolderFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonAdapter<ProfileOutput>> jsonAdapterProvider) {
    return new ProfilesRepositoryInternalModule_ProvideProfilesInfoHolderFactory(sharedPreferencesProvider, jsonAdapterProvider);
  }

  public static ProfilesInfoHolder provideProfilesInfoHolder(
      SharedPreferences sharedPreferences, JsonAdapter<ProfileOutput> jsonAdapter) {
    // Callers holding both objects can use this static method directly and still get the null
    // check.
    return Preconditions.checkNotNull(ProfilesRepositoryInternalModule.provideProfilesInfoHolder(sharedPreferences, jsonAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
