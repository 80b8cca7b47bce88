/*
 * Supplies a UnityPlayerConfig by calling the module's no-argument provideUnityPlayerConfig on
 * each get, without caching.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.pav.internal.UnityPlayerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PavInternalProviderModule_ProvideUnityPlayerConfigFactory implements Factory<UnityPlayerConfig> {
  private final PavInternalProviderModule module;

  public PavInternalProviderModule_ProvideUnityPlayerConfigFactory(PavInternalProviderModule module) {
    this.module = module;
  }

  @Override
  public UnityPlayerConfig get() {
    return provideUnityPlayerConfig(module);
  }

  public static PavInternalProviderModule_ProvideUnityPlayerConfigFactory create(
      PavInternalProviderModule module) {
    return new PavInternalProviderModule_ProvideUnityPlayerConfigFactory(module);
  }

  public static UnityPlayerConfig provideUnityPlayerConfig(PavInternalProviderModule module) {
    // A null config from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideUnityPlayerConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
