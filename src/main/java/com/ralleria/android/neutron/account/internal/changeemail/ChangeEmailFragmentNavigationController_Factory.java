/*
 * Builds a ChangeEmailFragmentNavigationController by reading a LifecycleOwner and an
 * AccountNavigator from two stored providers and passing both values to the controller's
 * constructor. The providers are fixed when the factory is built, but get() reads them again on
 * every call. Each call therefore returns a new controller built from whatever the providers
 * return at that moment.
 */
package com.ralleria.android.neutron.account.internal.changeemail;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailFragmentNavigationController_Factory implements Factory<ChangeEmailFragmentNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  public ChangeEmailFragmentNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountNavigator> accountNavigatorProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
  }

  @Override
  public ChangeEmailFragmentNavigationController get() {
    // The lifecycle owner provider is read before the navigator provider, matching the
    // constructor's parameter order.
    return newInstance(lifecycleOwnerProvider.get(), accountNavigatorProvider.get());
  }

  public static ChangeEmailFragmentNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AccountNavigator> accountNavigatorProvider) {
    return new ChangeEmailFragmentNavigationController_Factory(lifecycleOwnerProvider, accountNavigatorProvider);
  }

  /**
   * Static, so a caller that already holds both dependencies can build a controller without any
   * provider.
   */
  public static ChangeEmailFragmentNavigationController newInstance(
      LifecycleOwner lifecycleOwner, AccountNavigator accountNavigator) {
    return new ChangeEmailFragmentNavigationController(lifecycleOwner, accountNavigator);
  }
}
