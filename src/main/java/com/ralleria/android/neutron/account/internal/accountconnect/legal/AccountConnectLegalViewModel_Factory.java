/*
 * Supplies new legal-screen view models through one shared, stateless factory: create() always
 * returns the same INSTANCE, while get() and newInstance() construct a fresh view model on every
 * call.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal;

import dagger.internal.Factory;

public final class AccountConnectLegalViewModel_Factory implements Factory<AccountConnectLegalViewModel> {
  private static final AccountConnectLegalViewModel_Factory INSTANCE = new AccountConnectLegalViewModel_Factory();

  @Override
  public AccountConnectLegalViewModel get() {
    return newInstance();
  }

  public static AccountConnectLegalViewModel_Factory create() {
    return INSTANCE;
  }

  public static AccountConnectLegalViewModel newInstance() {
    return new AccountConnectLegalViewModel();
  }
}
