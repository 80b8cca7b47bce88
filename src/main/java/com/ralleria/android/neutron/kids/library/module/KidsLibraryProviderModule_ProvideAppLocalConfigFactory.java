/*
 * Turns a NogginLocalConfig into an AppLocalConfig via
 * KidsLibraryProviderModule.provideAppLocalConfig. get() pulls the local config from its Provider,
 * passes it along, and refuses a null result.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.kids.library.integrationapi.NogginLocalConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideAppLocalConfigFactory implements Factory<AppLocalConfig> {
  private final KidsLibraryProviderModule module;

  /**
   * Queried on every get(), so if its binding yields different objects, each AppLocalConfig is
   * built from the current one.
   */
  private final Provider<NogginLocalConfig> nogginLocalConfigProvider;

  public KidsLibraryProviderModule_ProvideAppLocalConfigFactory(KidsLibraryProviderModule module,
      Provider<NogginLocalConfig> nogginLocalConfigProvider) {
    this.module = module;
    this.nogginLocalConfigProvider = nogginLocalConfigProvider;
  }

  @Override
  public AppLocalConfig get() {
    // The provider lookup happens first; if it throws, the module method is not called.
    return provideAppLocalConfig(module, nogginLocalConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideAppLocalConfigFactory create(
      KidsLibraryProviderModule module,
      Provider<NogginLocalConfig> nogginLocalConfigProvider) {
    return new KidsLibraryProviderModule_ProvideAppLocalConfigFactory(module, nogginLocalConfigProvider);
  }

  public static AppLocalConfig provideAppLocalConfig(KidsLibraryProviderModule instance,
      NogginLocalConfig nogginLocalConfig) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideAppLocalConfig(nogginLocalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
