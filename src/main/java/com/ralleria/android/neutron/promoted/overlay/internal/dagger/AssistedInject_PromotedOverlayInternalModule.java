/*
 * Dagger module that exposes each assisted factory under its view model's Factory interface. Code
 * that asks for PromotedOverlayViewModel.Factory or PromotedOverlayPageViewViewModel.Factory
 * receives the matching _AssistedFactory implementation.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger;

import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayViewModel;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayViewModel_AssistedFactory;
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayPageViewViewModel;
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayPageViewViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_PromotedOverlayInternalModule {
  private AssistedInject_PromotedOverlayInternalModule() {}

  /**
   * This aliases rather than creates: no object is built here, and each request resolves to the
   * injected factory.
   */
  @Binds
  abstract PromotedOverlayViewModel.Factory bind_com_ralleria_android_neutron_promoted_overlay_internal_PromotedOverlayViewModel(
      PromotedOverlayViewModel_AssistedFactory factory);

  @Binds
  abstract PromotedOverlayPageViewViewModel.Factory bind_com_ralleria_android_neutron_promoted_overlay_internal_reporting_PromotedOverlayPageViewViewModel(
      PromotedOverlayPageViewViewModel_AssistedFactory factory);
}
