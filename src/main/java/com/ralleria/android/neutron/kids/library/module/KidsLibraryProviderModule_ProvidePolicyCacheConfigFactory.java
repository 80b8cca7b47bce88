/*
 * Derives the CachePolicyConfig binding from SettingsConfig. get() obtains SettingsConfig from its
 * provider and passes it to the module's providePolicyCacheConfig through the static helper, which
 * checks the result for null. SettingsConfig is resolved again through settingsConfigProvider on
 * each call.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.sybenia.android.neutron.modulesapi.legal.CachePolicyConfig;
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvidePolicyCacheConfigFactory implements Factory<CachePolicyConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<SettingsConfig> settingsConfigProvider;

  public KidsLibraryProviderModule_ProvidePolicyCacheConfigFactory(
      KidsLibraryProviderModule module, Provider<SettingsConfig> settingsConfigProvider) {
    this.module = module;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  /**
   * SettingsConfig is resolved first, so any failure there surfaces before the module is called.
   */
  @Override
  public CachePolicyConfig get() {
    return providePolicyCacheConfig(module, settingsConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvidePolicyCacheConfigFactory create(
      KidsLibraryProviderModule module, Provider<SettingsConfig> settingsConfigProvider) {
    return new KidsLibraryProviderModule_ProvidePolicyCacheConfigFactory(module, settingsConfigProvider);
  }

  public static CachePolicyConfig providePolicyCacheConfig(KidsLibraryProviderModule instance,
      SettingsConfig settingsConfig) {
    // A null CachePolicyConfig becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePolicyCacheConfig(settingsConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
