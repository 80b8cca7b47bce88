/*
 * Builds BalaConfig from the core FlavorConfig, unlike the factories beside it that take a
 * NogginFlavorConfig. get() resolves the FlavorConfig, passes it to provideBalaConfig, and
 * null-checks the result.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.bala.BalaConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideBalaConfigFactory implements Factory<BalaConfig> {
  private final KidsLibraryProviderModule module;

  /**
   * Injected as a Provider, so the FlavorConfig is looked up on each get() call.
   */
  private final Provider<FlavorConfig> flavorConfigProvider;

  public KidsLibraryProviderModule_ProvideBalaConfigFactory(KidsLibraryProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public BalaConfig get() {
    return provideBalaConfig(module, flavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideBalaConfigFactory create(
      KidsLibraryProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    // Keeps the references only; no lookup or module call happens until get().
    return new KidsLibraryProviderModule_ProvideBalaConfigFactory(module, flavorConfigProvider);
  }

  public static BalaConfig provideBalaConfig(KidsLibraryProviderModule instance,
      FlavorConfig flavorConfig) {
    // A null BalaConfig throws a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideBalaConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
