/*
 * Lets Dagger obtain a ProfilesInfoHolder by handing SharedPreferences and the ProfileOutput
 * JsonAdapter to the Companion object's provideProfilesInfoHolder. The companion is fixed at
 * construction, while both dependencies stay behind providers until get(). get() resolves
 * preferences, then the adapter, and passes them with the companion to the static method. That
 * method can also be called directly and throws a NullPointerException if the companion returns
 * null.
 */
package com.sybenia.android.neutron.profiles.repository.internal.dagger;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;
import com.sybenia.android.neutron.profiles.repository.internal.reporsitory.ProfilesInfoHolder;
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilesRepositoryInternalModule_Companion_ProvideProfilesInfoHolderFactory implements Factory<ProfilesInfoHolder> {
  private final ProfilesRepositoryInternalModule.Companion module;

  /**
   * Kept as a provider so no preferences are obtained until a holder is actually requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Also deferred; resolved only inside get(), after the preferences.
   */
  private final Provider<JsonAdapter<ProfileOutput>> jsonAdapterProvider;

  public ProfilesRepositoryInternalModule_Companion_ProvideProfilesInfoHolderFactory(
      ProfilesRepositoryInternalModule.Companion module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonAdapter<ProfileOutput>> jsonAdapterProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  @Override
  public ProfilesInfoHolder get() {
    // Arguments are evaluated left to right, so sharedPreferencesProvider.get() runs first. If it
    // throws, the adapter is never requested and no holder is built.
    return provideProfilesInfoHolder(module, sharedPreferencesProvider.get(), jsonAdapterProvider.get());
  }

  public static ProfilesRepositoryInternalModule_Companion_ProvideProfilesInfoHolderFactory create(
      ProfilesRepositoryInternalModule.Companion module, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<JsonAdapter<ProfileOutput>> jsonAdapterProvider) {
    return new ProfilesRepositoryInternalModule_Companion_ProvideProfilesInfoHolderFactory(module, sharedPreferencesProvider, jsonAdapterProvider);
  }

  public static ProfilesInfoHolder provideProfilesInfoHolder(ProfilesRepositoryInternalModule.Companion instance,
      SharedPreferences sharedPreferences, JsonAdapter<ProfileOutput> jsonAdapter) {
    // A null holder fails here at injection time, with the message naming the non-@Nullable rule,
    // instead of reaching the code that injects it.
    return Preconditions.checkNotNull(instance.provideProfilesInfoHolder(sharedPreferences, jsonAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
