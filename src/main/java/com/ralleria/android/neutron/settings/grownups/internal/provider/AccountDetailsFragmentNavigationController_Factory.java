/*
 * Builds AccountDetailsFragmentNavigationController objects from five Providers: a LifecycleOwner,
 * the auth UI and account navigators, the parent gate config and a parent gate navigator. The
 * constructor and create only store these Providers. Nothing is resolved until get(), which reads
 * all five and passes them to newInstance, where the controller's constructor is called. Because
 * the LifecycleOwner is read at get() time, the controller receives whatever owner that Provider
 * yields at that moment, not one captured when the factory was built.
 */
package com.ralleria.android.neutron.settings.grownups.internal.provider;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator;
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateConfig;
import com.ralleria.android.neutron.modulesapi.parentgate.ParentGateNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsFragmentNavigationController_Factory implements Factory<AccountDetailsFragmentNavigationController> {
  /**
   * Held as a Provider rather than a LifecycleOwner so that the lookup is deferred to each get()
   * call.
   */
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AuthUiNavigator> authUiNavigatorProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<ParentGateConfig> parentGateConfigProvider;

  private final Provider<ParentGateNavigator> parentGateNavigatorProvider;

  public AccountDetailsFragmentNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiNavigator> authUiNavigatorProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ParentGateConfig> parentGateConfigProvider,
      Provider<ParentGateNavigator> parentGateNavigatorProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.authUiNavigatorProvider = authUiNavigatorProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.parentGateConfigProvider = parentGateConfigProvider;
    this.parentGateNavigatorProvider = parentGateNavigatorProvider;
  }

  @Override
  public AccountDetailsFragmentNavigationController get() {
    // All five Providers are read in constructor order on each call, and a new controller is built
    // every time, so two calls never share a controller.
    return newInstance(lifecycleOwnerProvider.get(), authUiNavigatorProvider.get(), accountNavigatorProvider.get(), parentGateConfigProvider.get(), parentGateNavigatorProvider.get());
  }

  public static AccountDetailsFragmentNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiNavigator> authUiNavigatorProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<ParentGateConfig> parentGateConfigProvider,
      Provider<ParentGateNavigator> parentGateNavigatorProvider) {
    return new AccountDetailsFragmentNavigationController_Factory(lifecycleOwnerProvider, authUiNavigatorProvider, accountNavigatorProvider, parentGateConfigProvider, parentGateNavigatorProvider);
  }

  /**
   * Direct construction path for callers that hold all five values; the parameter order must stay
   * in step with both the controller's constructor and get().
   */
  public static AccountDetailsFragmentNavigationController newInstance(
      LifecycleOwner lifecycleOwner, AuthUiNavigator authUiNavigator,
      AccountNavigator accountNavigator, ParentGateConfig parentGateConfig,
      ParentGateNavigator parentGateNavigator) {
    return new AccountDetailsFragmentNavigationController(lifecycleOwner, authUiNavigator, accountNavigator, parentGateConfig, parentGateNavigator);
  }
}
