/*
 * Creates WinbackSubscriptionNavigationController objects for Dagger from eight Providers. They
 * cover the lifecycle owner, the initial and content navigation controllers, the auth UI fragment
 * navigator, the settings and account navigators, the auth roadblock flow controller and the
 * roadblock config value provider. The constructor and create() only store these providers. get()
 * resolves all eight and passes them to newInstance, which calls the controller's constructor in
 * the same order. Adding or removing a dependency means changing the fields, the constructor,
 * create(), get() and newInstance together.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.auth.ui.integrationapi.AuthRoadblockFlowController;
import com.ralleria.android.neutron.auth.ui.internal.AuthUiFragmentNavigator;
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;
import com.ralleria.android.neutron.modulesapi.common.InitialNavigationController;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;
import com.ralleria.android.neutron.modulesapi.settings.SettingsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinbackSubscriptionNavigationController_Factory implements Factory<WinbackSubscriptionNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<InitialNavigationController> initialNavigationControllerProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  /**
   * Named authFragmentNavigatorProvider but yields an AuthUiFragmentNavigator, which is passed on
   * as the authFragmentNavigator argument.
   */
  private final Provider<AuthUiFragmentNavigator> authFragmentNavigatorProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<AuthRoadblockFlowController> authRoadblockFlowControllerProvider;

  /**
   * Despite its name, this field is itself a Provider. Its get() returns an
   * AuthRoadblockConfigValueProvider object, not a config value, and the controller receives that
   * object.
   */
  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider;

  public WinbackSubscriptionNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<InitialNavigationController> initialNavigationControllerProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AuthUiFragmentNavigator> authFragmentNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AuthRoadblockFlowController> authRoadblockFlowControllerProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.initialNavigationControllerProvider = initialNavigationControllerProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
    this.authFragmentNavigatorProvider = authFragmentNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.authRoadblockFlowControllerProvider = authRoadblockFlowControllerProvider;
    this.roadblockConfigValueProvider = roadblockConfigValueProvider;
  }

  @Override
  public WinbackSubscriptionNavigationController get() {
    // Argument expressions run left to right, so lifecycleOwnerProvider is resolved first and
    // roadblockConfigValueProvider last. If, say, the fourth provider throws, the last four are
    // never asked and no controller is created. Every successful call returns a new controller.
    return newInstance(lifecycleOwnerProvider.get(), initialNavigationControllerProvider.get(), contentNavigationControllerProvider.get(), authFragmentNavigatorProvider.get(), settingsNavigatorProvider.get(), accountNavigatorProvider.get(), authRoadblockFlowControllerProvider.get(), roadblockConfigValueProvider.get());
  }

  /**
   * Gives the same result as the public constructor: it only stores the eight providers and
   * resolves none of them.
   */
  public static WinbackSubscriptionNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<InitialNavigationController> initialNavigationControllerProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AuthUiFragmentNavigator> authFragmentNavigatorProvider,
      Provider<SettingsNavigator> settingsNavigatorProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AuthRoadblockFlowController> authRoadblockFlowControllerProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider) {
    return new WinbackSubscriptionNavigationController_Factory(lifecycleOwnerProvider, initialNavigationControllerProvider, contentNavigationControllerProvider, authFragmentNavigatorProvider, settingsNavigatorProvider, accountNavigatorProvider, authRoadblockFlowControllerProvider, roadblockConfigValueProvider);
  }

  /**
   * Builds a controller from values the caller already holds, with no Provider in between. The
   * eight parameters sit in the same positions as in the constructor call below.
   */
  public static WinbackSubscriptionNavigationController newInstance(
      LifecycleOwner lifecycleOwner, InitialNavigationController initialNavigationController,
      ContentNavigationController contentNavigationController,
      AuthUiFragmentNavigator authFragmentNavigator, SettingsNavigator settingsNavigator,
      AccountNavigator accountNavigator, AuthRoadblockFlowController authRoadblockFlowController,
      AuthRoadblockConfigValueProvider roadblockConfigValueProvider) {
    return new WinbackSubscriptionNavigationController(lifecycleOwner, initialNavigationController, contentNavigationController, authFragmentNavigator, settingsNavigator, accountNavigator, authRoadblockFlowController, roadblockConfigValueProvider);
  }
}
