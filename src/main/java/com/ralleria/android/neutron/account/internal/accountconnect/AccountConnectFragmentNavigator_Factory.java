/*
 * Builds an AccountConnectFragmentNavigator around the FragmentManager from its provider. Each
 * get() asks the provider again and constructs a new navigator.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConnectFragmentNavigator_Factory implements Factory<AccountConnectFragmentNavigator> {
  private final Provider<FragmentManager> managerProvider;

  public AccountConnectFragmentNavigator_Factory(Provider<FragmentManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AccountConnectFragmentNavigator get() {
    return new AccountConnectFragmentNavigator(managerProvider.get());
  }

  public static AccountConnectFragmentNavigator_Factory create(
      Provider<FragmentManager> managerProvider) {
    return new AccountConnectFragmentNavigator_Factory(managerProvider);
  }

  /**
   * Creates a navigator from a manager the caller already holds, with no provider involved.
   */
  public static AccountConnectFragmentNavigator newInstance(FragmentManager manager) {
    return new AccountConnectFragmentNavigator(manager);
  }
}
