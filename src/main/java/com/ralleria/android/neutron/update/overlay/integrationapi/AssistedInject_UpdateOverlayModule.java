/*
 * Dagger module that binds UpdateOverlayViewModel.Factory to
 * UpdateOverlayViewModel_AssistedFactory, so code that asks for the factory interface receives the
 * assisted implementation through its injectable constructor.
 */
package com.ralleria.android.neutron.update.overlay.integrationapi;

import com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel;
import com.ralleria.android.neutron.update.overlay.internal.UpdateOverlayViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_UpdateOverlayModule {
  private AssistedInject_UpdateOverlayModule() {}

  @Binds
  abstract UpdateOverlayViewModel.Factory bind_com_ralleria_android_neutron_update_overlay_internal_UpdateOverlayViewModel(
      UpdateOverlayViewModel_AssistedFactory factory);
}
