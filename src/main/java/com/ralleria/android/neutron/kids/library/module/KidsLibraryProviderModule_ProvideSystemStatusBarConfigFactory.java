/*
 * Builds a SystemStatusBarConfig for Dagger by taking a FlavorConfig from its Provider and handing
 * it to KidsLibraryProviderModule.provideSystemStatusBarConfig. The instance get() path and the
 * static provideSystemStatusBarConfig path end in the same null check. A null from the module
 * therefore becomes a NullPointerException instead of an injected null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.core.ui.SystemStatusBarConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideSystemStatusBarConfigFactory implements Factory<SystemStatusBarConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public KidsLibraryProviderModule_ProvideSystemStatusBarConfigFactory(KidsLibraryProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public SystemStatusBarConfig get() {
    // The FlavorConfig is fetched on every call and no result is stored here, so each get()
    // reaches the module method again.
    return provideSystemStatusBarConfig(module, flavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideSystemStatusBarConfigFactory create(
      KidsLibraryProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideSystemStatusBarConfigFactory(module, flavorConfigProvider);
  }

  public static SystemStatusBarConfig provideSystemStatusBarConfig(KidsLibraryProviderModule module,
      FlavorConfig flavorConfig) {
    return Preconditions.checkNotNull(module.provideSystemStatusBarConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
