/*
 * Exposes to Dagger the ProfileOutput JsonAdapter made by the module's Companion object. get()
 * delegates to the static provideProfileOutputJsonAdapter, which calls the companion.
 * Preconditions.checkNotNull turns a null result into a NullPointerException with the message
 * shown, so a missing adapter fails at injection rather than at first use.
 */
package com.sybenia.android.neutron.profiles.repository.internal.dagger;

import com.squareup.moshi.JsonAdapter;
import com.ralleria.android.auth.account.ralleria.api.model.ProfileOutput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilesRepositoryInternalModule_Companion_ProvideProfileOutputJsonAdapterFactory implements Factory<JsonAdapter<ProfileOutput>> {
  /**
   * Holds the companion instance itself, since the provide method is called on that instance.
   */
  private final ProfilesRepositoryInternalModule.Companion module;

  public ProfilesRepositoryInternalModule_Companion_ProvideProfileOutputJsonAdapterFactory(
      ProfilesRepositoryInternalModule.Companion module) {
    this.module = module;
  }

  @Override
  public JsonAdapter<ProfileOutput> get() {
    // Every call asks the companion again; any reuse of one adapter is up to the companion or an
    // enclosing scope.
    return provideProfileOutputJsonAdapter(module);
  }

  public static ProfilesRepositoryInternalModule_Companion_ProvideProfileOutputJsonAdapterFactory create(
      ProfilesRepositoryInternalModule.Companion module) {
    return new ProfilesRepositoryInternalModule_Companion_ProvideProfileOutputJsonAdapterFactory(module);
  }

  public static JsonAdapter<ProfileOutput> provideProfileOutputJsonAdapter(
      ProfilesRepositoryInternalModule.Companion instance) {
    return Preconditions.checkNotNull(instance.provideProfileOutputJsonAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
