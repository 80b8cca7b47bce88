/*
 * Builds the AdjustClientConfig from a NogginFlavorConfig. get() first resolves the flavor config
 * through its Provider, then passes it to KidsLibraryProviderModule.provideAdjustConfig, whose
 * result must not be null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.adjust.AdjustClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideAdjustConfigFactory implements Factory<AdjustClientConfig> {
  private final KidsLibraryProviderModule module;

  /**
   * Resolved on every get() rather than at construction, so the config is only read when an
   * AdjustClientConfig is requested.
   */
  private final Provider<NogginFlavorConfig> nogginFlavorConfigProvider;

  public KidsLibraryProviderModule_ProvideAdjustConfigFactory(KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    this.module = module;
    this.nogginFlavorConfigProvider = nogginFlavorConfigProvider;
  }

  @Override
  public AdjustClientConfig get() {
    // The provider is called before the module method, so if the provider throws, the module is
    // never invoked.
    return provideAdjustConfig(module, nogginFlavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideAdjustConfigFactory create(
      KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideAdjustConfigFactory(module, nogginFlavorConfigProvider);
  }

  public static AdjustClientConfig provideAdjustConfig(KidsLibraryProviderModule instance,
      NogginFlavorConfig nogginFlavorConfig) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAdjustConfig(nogginFlavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
