/*
 * Supplies a ProcessProxy by calling the module's no-argument provideProcessProxy on every get.
 * The result has the type that PavProcessCleanerImpl_Factory requests from its provider.
 */
package com.ralleria.android.neutron.pav.internal.dagger;

import com.ralleria.android.neutron.commons.utils.ProcessProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PavInternalProviderModule_ProvideProcessProxyFactory implements Factory<ProcessProxy> {
  private final PavInternalProviderModule module;

  public PavInternalProviderModule_ProvideProcessProxyFactory(PavInternalProviderModule module) {
    this.module = module;
  }

  @Override
  public ProcessProxy get() {
    return provideProcessProxy(module);
  }

  public static PavInternalProviderModule_ProvideProcessProxyFactory create(
      PavInternalProviderModule module) {
    return new PavInternalProviderModule_ProvideProcessProxyFactory(module);
  }

  public static ProcessProxy provideProcessProxy(PavInternalProviderModule module) {
    // A null proxy from the module raises NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideProcessProxy(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
