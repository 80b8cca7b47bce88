/*
 * Supplies Dagger with a LifecycleOwner by asking the main-screen module to derive one from the
 * main fragment. Each get() pulls a fragment from its provider and hands it, with the stored
 * module, to the static helper, which calls the module and rejects a null result.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectMainFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory implements Factory<LifecycleOwner> {
  private final AccountConnectMainFragmentModule module;

  private final Provider<AccountConnectMainFragment> fragmentProvider;

  public AccountConnectMainFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory(
      AccountConnectMainFragmentModule module,
      Provider<AccountConnectMainFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // The fragment provider is queried on every call, so each result reflects whatever fragment
    // that binding currently yields.
    return provideLifecycleOwner$neutron_account_release(module, fragmentProvider.get());
  }

  public static AccountConnectMainFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory create(
      AccountConnectMainFragmentModule module,
      Provider<AccountConnectMainFragment> fragmentProvider) {
    return new AccountConnectMainFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory(module, fragmentProvider);
  }

  public static LifecycleOwner provideLifecycleOwner$neutron_account_release(
      AccountConnectMainFragmentModule instance, AccountConnectMainFragment fragment) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null owner never reaches the code that depends on it.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner$neutron_account_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
