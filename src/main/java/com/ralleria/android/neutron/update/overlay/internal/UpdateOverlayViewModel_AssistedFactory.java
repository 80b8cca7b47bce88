/*
 * Builds UpdateOverlayViewModel objects from one injected dependency and one per-call AppUpdate.
 * The resolver is held as a Provider and resolved inside create, so each view model gets what the
 * provider returns at that moment, with appUpdate passed through unchanged.
 */
package com.ralleria.android.neutron.update.overlay.internal;

import com.ralleria.android.neutron.commons.utils.OptimizedDrawableResolver;
import com.quadafen.playplex.domain.model.AppUpdate;

import javax.inject.Inject;
import javax.inject.Provider;

public final class UpdateOverlayViewModel_AssistedFactory implements UpdateOverlayViewModel.Factory {
  private final Provider<OptimizedDrawableResolver> optimizedDrawableResolver;

  @Inject
  public UpdateOverlayViewModel_AssistedFactory(
      Provider<OptimizedDrawableResolver> optimizedDrawableResolver) {
    this.optimizedDrawableResolver = optimizedDrawableResolver;
  }

  @Override
  public UpdateOverlayViewModel create(AppUpdate appUpdate) {
    return new UpdateOverlayViewModel(this.optimizedDrawableResolver.get(), appUpdate);
  }
}
