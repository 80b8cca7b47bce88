/*
 * Maps the FlavorConfig binding to a SettingsConfig through the module's provideSettingsConfig.
 * get() resolves FlavorConfig from its provider, and the static helper calls the module and checks
 * the result for null. The public static helper also lets callers that already hold a FlavorConfig
 * skip the provider.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideSettingsConfigFactory implements Factory<SettingsConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public KidsLibraryProviderModule_ProvideSettingsConfigFactory(KidsLibraryProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  /**
   * Each call does a new FlavorConfig lookup and a new module call.
   */
  @Override
  public SettingsConfig get() {
    return provideSettingsConfig(module, flavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideSettingsConfigFactory create(
      KidsLibraryProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideSettingsConfigFactory(module, flavorConfigProvider);
  }

  public static SettingsConfig provideSettingsConfig(KidsLibraryProviderModule instance,
      FlavorConfig flavorConfig) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingsConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
