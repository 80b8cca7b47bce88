/*
 * Adapts BalaLegalFragmentModule.provideBalaLegalNavigationController$neutron_kids to a Provider.
 * get() gathers three inputs from their providers: the BalaLegalFragment, a SettingsNavigator and
 * a ScreenController. The static helper passes them to the module in that order and rejects a null
 * result. The ScreenController input can come from the activity-level provider in
 * BalaActivityProviderModule, since the fragment's subcomponent is a child of the activity's.
 */
package com.ralleria.android.neutron.bala.ui.internal.dagger;

import com.ralleria.android.neutron.bala.ui.internal.fullscreen.controller.ScreenController;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalFragment;
import com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal.BalaLegalNavigationController;
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the legal list's navigation controller through BalaLegalFragmentModule. Nothing is cached here, so every get()
 * calls the module method again.
 */
public final class BalaLegalFragmentModule_ProvideBalaLegalNavigationController$neutron_kidsFactory implements Factory<BalaLegalNavigationController> {
  private final BalaLegalFragmentModule module;

  private final Provider<BalaLegalFragment> fragmentProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  /**
   * Each get() asks this provider again, so whether the controller shares one ScreenController
   * with other objects depends on how that provider is scoped.
   */
  private final Provider<ScreenController> screenControllerProvider;

  public BalaLegalFragmentModule_ProvideBalaLegalNavigationController$neutron_kidsFactory(BalaLegalFragmentModule module, Provider<BalaLegalFragment> fragmentProvider, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<ScreenController> screenControllerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.screenControllerProvider = screenControllerProvider;
  }

  @Override
  public BalaLegalNavigationController get() {
    // The three providers are called left to right on every get(). A failure in any of them
    // propagates before the module method runs.
    return provideBalaLegalNavigationController$neutron_kids(module, fragmentProvider.get(), settingsNavigatorProvider.get(), screenControllerProvider.get());
  }

  public static BalaLegalFragmentModule_ProvideBalaLegalNavigationController$neutron_kidsFactory create(BalaLegalFragmentModule module, Provider<BalaLegalFragment> fragmentProvider, Provider<SettingsNavigator> settingsNavigatorProvider, Provider<ScreenController> screenControllerProvider) {
    return new BalaLegalFragmentModule_ProvideBalaLegalNavigationController$neutron_kidsFactory(module, fragmentProvider, settingsNavigatorProvider, screenControllerProvider);
  }

  public static BalaLegalNavigationController provideBalaLegalNavigationController$neutron_kids(BalaLegalFragmentModule instance, BalaLegalFragment fragment, SettingsNavigator settingsNavigator, ScreenController screenController) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideBalaLegalNavigationController$neutron_kids(fragment, settingsNavigator, screenController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
