/*
 * Yields a UserProfileConfig.LocalFlag by feeding a NogginFlavorConfig, taken from its Provider,
 * into KidsLibraryProviderModule.provideUserProfileConfig. The Provider here must supply a
 * NogginFlavorConfig, the type this module method receives, not the FlavorConfig used by the
 * status bar factory.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.userprofiles.UserProfileConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideUserProfileConfigFactory implements Factory<UserProfileConfig.LocalFlag> {
  private final KidsLibraryProviderModule module;

  private final Provider<NogginFlavorConfig> flavorConfigProvider;

  public KidsLibraryProviderModule_ProvideUserProfileConfigFactory(KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public UserProfileConfig.LocalFlag get() {
    return provideUserProfileConfig(module, flavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideUserProfileConfigFactory create(
      KidsLibraryProviderModule module, Provider<NogginFlavorConfig> flavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideUserProfileConfigFactory(module, flavorConfigProvider);
  }

  public static UserProfileConfig.LocalFlag provideUserProfileConfig(
      KidsLibraryProviderModule module, NogginFlavorConfig flavorConfig) {
    // A null LocalFlag from the module throws NullPointerException here, so the binding is never
    // satisfied with null.
    return Preconditions.checkNotNull(module.provideUserProfileConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
