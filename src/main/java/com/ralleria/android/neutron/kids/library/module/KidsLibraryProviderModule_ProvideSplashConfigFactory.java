/*
 * Produces the SplashConfig binding from FlavorConfig. get() fetches FlavorConfig through
 * flavorConfigProvider and passes it to the module's provideSplashConfig, and the static helper
 * adds the null check. Only the module and the provider are stored, so FlavorConfig is not
 * resolved when create() runs.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideSplashConfigFactory implements Factory<SplashConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public KidsLibraryProviderModule_ProvideSplashConfigFactory(KidsLibraryProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  /**
   * Repeats both the FlavorConfig lookup and the module call on each call.
   */
  @Override
  public SplashConfig get() {
    return provideSplashConfig(module, flavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideSplashConfigFactory create(
      KidsLibraryProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideSplashConfigFactory(module, flavorConfigProvider);
  }

  public static SplashConfig provideSplashConfig(KidsLibraryProviderModule instance,
      FlavorConfig flavorConfig) {
    // A null SplashConfig is rejected with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideSplashConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
