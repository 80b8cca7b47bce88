/*
 * Dagger factory for UpdateOverlayViewModel_AssistedFactory. It holds a Provider of
 * OptimizedDrawableResolver and passes that provider on rather than a resolved value.
 */
package com.ralleria.android.neutron.update.overlay.internal;

import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateOverlayViewModel_AssistedFactory_Factory
    implements Factory<UpdateOverlayViewModel_AssistedFactory> {
  private final Provider<OptimizedDrawableResolver> optimizedDrawableResolverProvider;

  public UpdateOverlayViewModel_AssistedFactory_Factory(
      Provider<OptimizedDrawableResolver> optimizedDrawableResolverProvider) {
    this.optimizedDrawableResolverProvider = optimizedDrawableResolverProvider;
  }

  @Override
  public UpdateOverlayViewModel_AssistedFactory get() {
    // The provider itself is handed over, so no resolver is created here; the assisted factory
    // calls get later, once per view model it creates.
    return newInstance(optimizedDrawableResolverProvider);
  }

  /**
   * Makes a new Dagger factory each call; newInstance below is the static path that skips holding
   * the provider in a factory object.
   */
  public static UpdateOverlayViewModel_AssistedFactory_Factory create(
      Provider<OptimizedDrawableResolver> optimizedDrawableResolverProvider) {
    return new UpdateOverlayViewModel_AssistedFactory_Factory(optimizedDrawableResolverProvider);
  }

  public static UpdateOverlayViewModel_AssistedFactory newInstance(
      Provider<OptimizedDrawableResolver> optimizedDrawableResolver) {
    return new UpdateOverlayViewModel_AssistedFactory(optimizedDrawableResolver);
  }
}
