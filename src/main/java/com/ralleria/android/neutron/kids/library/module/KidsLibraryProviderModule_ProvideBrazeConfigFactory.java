/*
 * Creates the BrazeConfig from a NogginFlavorConfig by way of
 * KidsLibraryProviderModule.provideBrazeConfig. get() resolves the flavor config first, and the
 * static method makes sure the result is not null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.braze.BrazeConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideBrazeConfigFactory implements Factory<BrazeConfig> {
  private final KidsLibraryProviderModule module;

  /**
   * Resolved on each get() rather than when the factory is built, so construction never touches
   * NogginFlavorConfig.
   */
  private final Provider<NogginFlavorConfig> nogginFlavorConfigProvider;

  public KidsLibraryProviderModule_ProvideBrazeConfigFactory(KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    this.module = module;
    this.nogginFlavorConfigProvider = nogginFlavorConfigProvider;
  }

  @Override
  public BrazeConfig get() {
    // If the provider throws, the module method is never reached.
    return provideBrazeConfig(module, nogginFlavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideBrazeConfigFactory create(
      KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideBrazeConfigFactory(module, nogginFlavorConfigProvider);
  }

  public static BrazeConfig provideBrazeConfig(KidsLibraryProviderModule instance,
      NogginFlavorConfig nogginFlavorConfig) {
    // Callers that already hold the flavor config can use this static form directly; a null result
    // still throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideBrazeConfig(nogginFlavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
