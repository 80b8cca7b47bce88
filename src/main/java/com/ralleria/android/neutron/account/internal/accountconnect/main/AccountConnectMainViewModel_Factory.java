/*
 * Supplies new main-screen view models through one shared, stateless factory: create() always
 * returns the same INSTANCE, while get() and newInstance() construct a fresh view model on every
 * call.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main;

import dagger.internal.Factory;

public final class AccountConnectMainViewModel_Factory implements Factory<AccountConnectMainViewModel> {
  private static final AccountConnectMainViewModel_Factory INSTANCE = new AccountConnectMainViewModel_Factory();

  @Override
  public AccountConnectMainViewModel get() {
    return newInstance();
  }

  public static AccountConnectMainViewModel_Factory create() {
    return INSTANCE;
  }

  public static AccountConnectMainViewModel newInstance() {
    return new AccountConnectMainViewModel();
  }
}
