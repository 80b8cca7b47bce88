/*
 * Supplies HelpshiftNavigationController to Dagger from three Providers: an AgeGateFlowController,
 * a HelpshiftNavigator and a SettingsConfig. The Providers are stored at construction and resolved
 * only inside get(). get() then passes them in constructor order to newInstance, which calls the
 * controller's constructor.
 */
package com.ralleria.android.neutron.settings.grownups.internal.support;

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowController;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator;
import com.ralleria.android.neutron.modulesapi.settings.SettingsConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpshiftNavigationController_Factory implements Factory<HelpshiftNavigationController> {
  private final Provider<AgeGateFlowController> ageGateFlowControllerProvider;

  private final Provider<HelpshiftNavigator> helpshiftNavigatorProvider;

  private final Provider<SettingsConfig> settingsConfigProvider;

  public HelpshiftNavigationController_Factory(
      Provider<AgeGateFlowController> ageGateFlowControllerProvider,
      Provider<HelpshiftNavigator> helpshiftNavigatorProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    this.ageGateFlowControllerProvider = ageGateFlowControllerProvider;
    this.helpshiftNavigatorProvider = helpshiftNavigatorProvider;
    this.settingsConfigProvider = settingsConfigProvider;
  }

  @Override
  public HelpshiftNavigationController get() {
    // Each call resolves the three Providers anew and constructs a separate controller, so a
    // caller that needs the same controller later must keep its own reference.
    return newInstance(ageGateFlowControllerProvider.get(), helpshiftNavigatorProvider.get(), settingsConfigProvider.get());
  }

  public static HelpshiftNavigationController_Factory create(
      Provider<AgeGateFlowController> ageGateFlowControllerProvider,
      Provider<HelpshiftNavigator> helpshiftNavigatorProvider,
      Provider<SettingsConfig> settingsConfigProvider) {
    return new HelpshiftNavigationController_Factory(ageGateFlowControllerProvider, helpshiftNavigatorProvider, settingsConfigProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the controller without any
   * Provider; the argument order matches the constructor.
   */
  public static HelpshiftNavigationController newInstance(
      AgeGateFlowController ageGateFlowController, HelpshiftNavigator helpshiftNavigator,
      SettingsConfig settingsConfig) {
    return new HelpshiftNavigationController(ageGateFlowController, helpshiftNavigator, settingsConfig);
  }
}
