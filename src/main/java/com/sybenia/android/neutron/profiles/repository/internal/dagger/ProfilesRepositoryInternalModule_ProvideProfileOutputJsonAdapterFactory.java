/*
 * Provides the ProfileOutput JsonAdapter from the module's static provideProfileOutputJsonAdapter
 * rather than from its Companion object. No module instance is needed, so one shared factory
 * serves every request.
 */
package com.sybenia.android.neutron.profiles.repository.internal.dagger;

import com.squareup.moshi.JsonAdapter;
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilesRepositoryInternalModule_ProvideProfileOutputJsonAdapterFactory implements Factory<JsonAdapter<ProfileOutput>> {
  /**
   * Stateless, so create() always returns this one instance; each get() still calls the module
   * method again.
   */
  private static final ProfilesRepositoryInternalModule_ProvideProfileOutputJsonAdapterFactory INSTANCE = new ProfilesRepositoryInternalModule_ProvideProfileOutputJsonAdapterFactory();

  @Override
  public JsonAdapter<ProfileOutput> get() {
    return provideProfileOutputJsonAdapter();
  }

  public static ProfilesRepositoryInternalModule_ProvideProfileOutputJsonAdapterFactory create() {
    return INSTANCE;
  }

  public static JsonAdapter<ProfileOutput> provideProfileOutputJsonAdapter() {
    // A null adapter from the module raises a NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(ProfilesRepositoryInternalModule.provideProfileOutputJsonAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
