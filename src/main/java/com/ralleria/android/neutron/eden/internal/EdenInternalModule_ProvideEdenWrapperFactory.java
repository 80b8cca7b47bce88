/*
 * Dagger's provider for EdenWrapper. Each get() takes an EdenWrapper.Factory from its provider and
 * passes it to EdenInternalModule.provideEdenWrapper. The static create and provideEdenWrapper
 * methods let the component build this provider, or call the module method directly, without extra
 * wiring.
 */
package com.ralleria.android.neutron.eden.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for the module's EdenWrapper. It keeps no instance; the component scopes it.
 */
public final class EdenInternalModule_ProvideEdenWrapperFactory implements Factory<EdenWrapper> {
  private final EdenInternalModule module;

  private final Provider<EdenWrapper.Factory> factoryProvider;

  public EdenInternalModule_ProvideEdenWrapperFactory(EdenInternalModule module,
      Provider<EdenWrapper.Factory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public EdenWrapper get() {
    // A new factory is requested on each call, so this provider adds no caching of its own.
    return provideEdenWrapper(module, factoryProvider.get());
  }

  public static EdenInternalModule_ProvideEdenWrapperFactory create(EdenInternalModule module,
      Provider<EdenWrapper.Factory> factoryProvider) {
    return new EdenInternalModule_ProvideEdenWrapperFactory(module, factoryProvider);
  }

  public static EdenWrapper provideEdenWrapper(EdenInternalModule instance,
      EdenWrapper.Factory factory) {
    // A null from the module method throws NullPointerException with this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(instance.provideEdenWrapper(factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
