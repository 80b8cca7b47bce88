/*
 * Dagger module that makes SplashViewModel.Factory injectable. CoreUiModule includes it, and its
 * @AssistedModule annotation calls for it.
 */
package com.ralleria.android.neutron.core.ui.dagger.module;

import com.ralleria.android.neutron.core.ui.splash.SplashViewModel;
import com.ralleria.android.neutron.core.ui.splash.SplashViewModel_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_CoreUiModule {
  private AssistedInject_CoreUiModule() {}

  /**
   * Makes SplashViewModel.Factory injectable, backed by SplashViewModel_AssistedFactory.
   */
  @Binds
  abstract SplashViewModel.Factory bind_com_ralleria_android_neutron_core_ui_splash_SplashViewModel(
      SplashViewModel_AssistedFactory factory);
}
