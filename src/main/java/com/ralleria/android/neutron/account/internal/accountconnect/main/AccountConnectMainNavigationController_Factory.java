/*
 * Builds the main screen's navigation controller from five dependencies: a lifecycle owner, the
 * account-connect fragment navigator, a content navigation controller, the account navigator and
 * the activity argument. Providers are kept rather than values, so each get() resolves all five
 * again and returns a new controller. create() only wraps the constructor, and newInstance()
 * builds the controller from values the caller already holds.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityArgument;
import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectFragmentNavigator;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConnectMainNavigationController_Factory implements Factory<AccountConnectMainNavigationController> {
  /**
   * Resolved only inside get(), so the owner is looked up at construction time rather than when
   * the factory is made.
   */
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AccountConnectFragmentNavigator> accountConnectFragmentNavigatorProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  /**
   * Its value is handed to the controller unchanged.
   */
  private final Provider<AccountConnectActivityArgument> accountConnectActivityArgumentProvider;

  public AccountConnectMainNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountConnectFragmentNavigator> accountConnectFragmentNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountConnectActivityArgument> accountConnectActivityArgumentProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.accountConnectFragmentNavigatorProvider = accountConnectFragmentNavigatorProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.accountConnectActivityArgumentProvider = accountConnectActivityArgumentProvider;
  }

  @Override
  public AccountConnectMainNavigationController get() {
    // Providers are read left to right in constructor order; an exception from any of them stops
    // construction before later providers are asked.
    return newInstance(lifecycleOwnerProvider.get(), accountConnectFragmentNavigatorProvider.get(), contentNavigationControllerProvider.get(), accountNavigatorProvider.get(), accountConnectActivityArgumentProvider.get());
  }

  public static AccountConnectMainNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountConnectFragmentNavigator> accountConnectFragmentNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountConnectActivityArgument> accountConnectActivityArgumentProvider) {
    return new AccountConnectMainNavigationController_Factory(lifecycleOwnerProvider, accountConnectFragmentNavigatorProvider, contentNavigationControllerProvider, accountNavigatorProvider, accountConnectActivityArgumentProvider);
  }

  public static AccountConnectMainNavigationController newInstance(LifecycleOwner lifecycleOwner,
      AccountConnectFragmentNavigator accountConnectFragmentNavigator,
      ContentNavigationController contentNavigationController,
      AccountNavigator accountNavigator,
      AccountConnectActivityArgument accountConnectActivityArgument) {
    // A fresh controller per call with no caching here; reuse depends on how the binding that
    // calls this factory is scoped.
    return new AccountConnectMainNavigationController(lifecycleOwner, accountConnectFragmentNavigator, contentNavigationController, accountNavigator, accountConnectActivityArgument);
  }
}
