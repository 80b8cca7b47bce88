/*
 * Provides the RootDetectorConfig by resolving a FlavorConfig and delegating to
 * CoreProviderModule.providesRootDetectorConfig. The SafetyNetConfig factory in this package takes
 * a RootDetectorConfig provider, so this value can feed it.
 */
package com.ralleria.android.neutron.core.dagger.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.rootdetector.RootDetectorConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvidesRootDetectorConfigFactory implements Factory<RootDetectorConfig> {
  private final CoreProviderModule module;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public CoreProviderModule_ProvidesRootDetectorConfigFactory(CoreProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public RootDetectorConfig get() {
    // Each get() triggers a new FlavorConfig lookup and a new module call; this class itself does
    // no caching.
    return providesRootDetectorConfig(module, flavorConfigProvider.get());
  }

  public static CoreProviderModule_ProvidesRootDetectorConfigFactory create(
      CoreProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    return new CoreProviderModule_ProvidesRootDetectorConfigFactory(module, flavorConfigProvider);
  }

  public static RootDetectorConfig providesRootDetectorConfig(CoreProviderModule instance,
      FlavorConfig flavorConfig) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.providesRootDetectorConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
