/*
 * Supplies AppVersionProvider by feeding an AppLocalConfig to
 * KidsLibraryProviderModule.provideAppVersionProvider. AppLocalConfig is the same type that the
 * module's provideAppLocalConfig returns; here it is obtained through an injected Provider.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.commons.utils.AppVersionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideAppVersionProviderFactory implements Factory<AppVersionProvider> {
  private final KidsLibraryProviderModule module;

  /**
   * Source of the AppLocalConfig argument, resolved afresh at each get() rather than captured at
   * construction.
   */
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public KidsLibraryProviderModule_ProvideAppVersionProviderFactory(
      KidsLibraryProviderModule module, Provider<AppLocalConfig> appLocalConfigProvider) {
    this.module = module;
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public AppVersionProvider get() {
    // The order is: the config lookup first, then the module call, then the null check inside the
    // static method.
    return provideAppVersionProvider(module, appLocalConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideAppVersionProviderFactory create(
      KidsLibraryProviderModule module, Provider<AppLocalConfig> appLocalConfigProvider) {
    return new KidsLibraryProviderModule_ProvideAppVersionProviderFactory(module, appLocalConfigProvider);
  }

  public static AppVersionProvider provideAppVersionProvider(KidsLibraryProviderModule instance,
      AppLocalConfig appLocalConfig) {
    // A null AppVersionProvider from the module becomes a NullPointerException with this text.
    return Preconditions.checkNotNull(instance.provideAppVersionProvider(appLocalConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
