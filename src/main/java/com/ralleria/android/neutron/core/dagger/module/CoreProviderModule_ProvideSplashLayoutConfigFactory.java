/*
 * Produces the SplashLayoutConfig by reading a FlavorConfig from its provider on each get() and
 * passing it to CoreProviderModule.provideSplashLayoutConfig. The call goes through the static
 * helper, which refuses a null result.
 */
package com.ralleria.android.neutron.core.dagger.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvideSplashLayoutConfigFactory implements Factory<SplashLayoutConfig> {
  private final CoreProviderModule module;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public CoreProviderModule_ProvideSplashLayoutConfigFactory(CoreProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public SplashLayoutConfig get() {
    return provideSplashLayoutConfig(module, flavorConfigProvider.get());
  }

  public static CoreProviderModule_ProvideSplashLayoutConfigFactory create(
      CoreProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    // No provider is called here; the FlavorConfig is fetched only when get() runs.
    return new CoreProviderModule_ProvideSplashLayoutConfigFactory(module, flavorConfigProvider);
  }

  public static SplashLayoutConfig provideSplashLayoutConfig(CoreProviderModule instance,
      FlavorConfig flavorConfig) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.provideSplashLayoutConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
