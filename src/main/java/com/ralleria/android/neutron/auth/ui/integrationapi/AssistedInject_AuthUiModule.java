/*
 * Dagger module that binds the assisted-injection factories of the auth flow and winback
 * subscription view-models to the Factory interfaces those view-models declare. Code that injects
 * AuthFlowViewModel.Factory or WinbackSubscriptionViewModel.Factory receives the matching
 * _AssistedFactory implementation.
 */
package com.ralleria.android.neutron.auth.ui.integrationapi;

import com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel;
import com.ralleria.android.neutron.auth.ui.internal.AuthFlowViewModel_AssistedFactory;
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel;
import com.ralleria.android.neutron.auth.ui.internal.winback.WinbackSubscriptionViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_AuthUiModule {
  /**
   * The class is never instantiated, because Dagger only reads its abstract bindings.
   */
  private AssistedInject_AuthUiModule() {}

  @Binds
  abstract AuthFlowViewModel.Factory bind_com_ralleria_android_neutron_auth_ui_internal_AuthFlowViewModel(
      AuthFlowViewModel_AssistedFactory factory);

  @Binds
  abstract WinbackSubscriptionViewModel.Factory bind_com_ralleria_android_neutron_auth_ui_internal_winback_WinbackSubscriptionViewModel(
      WinbackSubscriptionViewModel_AssistedFactory factory);
}
