package com.ralleria.android.neutron.account.internal.details;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.account.internal.AccountFragmentNavigator;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AccountDetailsNavigationController through its constructor from four dependencies. Unlike
 * the fragment-level controller, it also receives the account fragment navigator and the content
 * navigation controller.
 */
public final class AccountDetailsNavigationController_Factory implements Factory<AccountDetailsNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<AccountFragmentNavigator> fragmentNavigatorProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  public AccountDetailsNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountFragmentNavigator> fragmentNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
  }

  @Override
  public AccountDetailsNavigationController get() {
    // All four providers are resolved on every call, in constructor order, and a new controller is
    // returned each time.
    return newInstance(lifecycleOwnerProvider.get(), accountNavigatorProvider.get(), fragmentNavigatorProvider.get(), contentNavigationControllerProvider.get());
  }

  public static AccountDetailsNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<AccountFragmentNavigator> fragmentNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider) {
    return new AccountDetailsNavigationController_Factory(lifecycleOwnerProvider, accountNavigatorProvider, fragmentNavigatorProvider, contentNavigationControllerProvider);
  }

  /**
   * Accepts already resolved values and passes them straight to the constructor. No null check is
   * made on the arguments or the result.
   */
  public static AccountDetailsNavigationController newInstance(LifecycleOwner lifecycleOwner,
      AccountNavigator accountNavigator, AccountFragmentNavigator fragmentNavigator,
      ContentNavigationController contentNavigationController) {
    return new AccountDetailsNavigationController(lifecycleOwner, accountNavigator, fragmentNavigator, contentNavigationController);
  }
}
