/*
 * Dagger module with one binding: a request for PavPageViewViewModel.Factory is met by
 * PavPageViewViewModel_AssistedFactory. The class is abstract with a private constructor, so it
 * only declares bindings.
 */
package com.ralleria.android.neutron.pav.integrationapi;

import com.ralleria.android.neutron.pav.internal.ui.PavPageViewViewModel;
import com.ralleria.android.neutron.pav.internal.ui.PavPageViewViewModel_AssistedFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AssistedInject_PavModule {
  private AssistedInject_PavModule() {}

  @Binds
  abstract PavPageViewViewModel.Factory bind_com_ralleria_android_neutron_pav_internal_ui_PavPageViewViewModel(
      PavPageViewViewModel_AssistedFactory factory);
}
