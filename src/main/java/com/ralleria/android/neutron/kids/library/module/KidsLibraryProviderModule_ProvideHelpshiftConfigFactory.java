/*
 * Produces the HelpshiftConfig binding from a NogginFlavorConfig. get() resolves the flavor config
 * through its provider, then the static provideHelpshiftConfig calls the module and checks what it
 * returns for null. create() and the constructor only store the module and the provider, so no
 * config is resolved until get() runs.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideHelpshiftConfigFactory implements Factory<HelpshiftConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<NogginFlavorConfig> nogginFlavorConfigProvider;

  public KidsLibraryProviderModule_ProvideHelpshiftConfigFactory(KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    this.module = module;
    this.nogginFlavorConfigProvider = nogginFlavorConfigProvider;
  }

  /**
   * Fetches a NogginFlavorConfig from the provider on every call before calling the module.
   */
  @Override
  public HelpshiftConfig get() {
    return provideHelpshiftConfig(module, nogginFlavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideHelpshiftConfigFactory create(
      KidsLibraryProviderModule module,
      Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideHelpshiftConfigFactory(module, nogginFlavorConfigProvider);
  }

  public static HelpshiftConfig provideHelpshiftConfig(KidsLibraryProviderModule instance,
      NogginFlavorConfig nogginFlavorConfig) {
    // Rejects a null HelpshiftConfig with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideHelpshiftConfig(nogginFlavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
