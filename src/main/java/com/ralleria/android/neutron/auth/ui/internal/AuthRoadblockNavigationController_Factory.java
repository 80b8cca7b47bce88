/*
 * Supplies AuthRoadblockNavigationController to the Dagger graph from four Providers: a
 * LifecycleOwner, the fragment navigator, the account navigator, and the roadblock config value
 * provider. get resolves all four on each call and constructs a new controller. Because the
 * LifecycleOwner is resolved at get time, the controller is tied to whatever owner the graph
 * supplies at that moment.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRoadblockNavigationController_Factory implements Factory<AuthRoadblockNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AuthUiFragmentNavigator> authUiFragmentNavigatorProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider;

  /**
   * Only stores the Providers; no LifecycleOwner or navigator is touched until get is called.
   */
  public AuthRoadblockNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiFragmentNavigator> authUiFragmentNavigatorProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.authUiFragmentNavigatorProvider = authUiFragmentNavigatorProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.roadblockConfigValueProvider = roadblockConfigValueProvider;
  }

  /**
   * Resolves the four Providers left to right, matching the controller constructor, and returns a
   * new controller per call.
   */
  @Override
  public AuthRoadblockNavigationController get() {
    return newInstance(lifecycleOwnerProvider.get(), authUiFragmentNavigatorProvider.get(), accountNavigatorProvider.get(), roadblockConfigValueProvider.get());
  }

  /**
   * Static constructor shortcut the graph uses to create this factory.
   */
  public static AuthRoadblockNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiFragmentNavigator> authUiFragmentNavigatorProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider) {
    return new AuthRoadblockNavigationController_Factory(lifecycleOwnerProvider, authUiFragmentNavigatorProvider, accountNavigatorProvider, roadblockConfigValueProvider);
  }

  /**
   * Builds the controller from already-resolved values, skipping the Providers entirely.
   */
  public static AuthRoadblockNavigationController newInstance(LifecycleOwner lifecycleOwner,
      AuthUiFragmentNavigator authUiFragmentNavigator, AccountNavigator accountNavigator,
      AuthRoadblockConfigValueProvider roadblockConfigValueProvider) {
    return new AuthRoadblockNavigationController(lifecycleOwner, authUiFragmentNavigator, accountNavigator, roadblockConfigValueProvider);
  }
}
