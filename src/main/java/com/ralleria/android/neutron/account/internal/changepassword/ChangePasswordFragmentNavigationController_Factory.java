/*
 * Creates ChangePasswordFragmentNavigationController objects by reading a LifecycleOwner provider
 * and an AccountNavigator provider and passing their values to the controller's constructor. Both
 * providers are kept from construction onward, and get() queries them anew on each call. As a
 * result, each call returns a fresh controller.
 */
package com.ralleria.android.neutron.account.internal.changepassword;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordFragmentNavigationController_Factory implements Factory<ChangePasswordFragmentNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  public ChangePasswordFragmentNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountNavigator> accountNavigatorProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
  }

  @Override
  public ChangePasswordFragmentNavigationController get() {
    // The lifecycle owner provider is read before the navigator provider, in the constructor's
    // parameter order.
    return newInstance(lifecycleOwnerProvider.get(), accountNavigatorProvider.get());
  }

  public static ChangePasswordFragmentNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountNavigator> accountNavigatorProvider) {
    return new ChangePasswordFragmentNavigationController_Factory(lifecycleOwnerProvider, accountNavigatorProvider);
  }

  /**
   * Static, so a controller can be built from two dependencies already in hand, without any
   * provider.
   */
  public static ChangePasswordFragmentNavigationController newInstance(
      LifecycleOwner lifecycleOwner, AccountNavigator accountNavigator) {
    return new ChangePasswordFragmentNavigationController(lifecycleOwner, accountNavigator);
  }
}
