/*
 * Supplies Dagger with a LifecycleOwner by asking the legal-screen module to derive one from the
 * legal fragment. Each get() pulls a fragment from its provider and passes it, with the stored
 * module, to the static helper, which calls the module and rejects a null result.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectLegalFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory implements Factory<LifecycleOwner> {
  private final AccountConnectLegalFragmentModule module;

  private final Provider<AccountConnectLegalFragment> fragmentProvider;

  public AccountConnectLegalFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory(
      AccountConnectLegalFragmentModule module,
      Provider<AccountConnectLegalFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public LifecycleOwner get() {
    // The fragment provider is queried on every call, so each result reflects whatever fragment
    // that binding currently yields.
    return provideLifecycleOwner$neutron_account_release(module, fragmentProvider.get());
  }

  public static AccountConnectLegalFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory create(
      AccountConnectLegalFragmentModule module,
      Provider<AccountConnectLegalFragment> fragmentProvider) {
    return new AccountConnectLegalFragmentModule_ProvideLifecycleOwner$neutron_account_releaseFactory(module, fragmentProvider);
  }

  public static LifecycleOwner provideLifecycleOwner$neutron_account_release(
      AccountConnectLegalFragmentModule instance, AccountConnectLegalFragment fragment) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so callers never receive a null LifecycleOwner.
    return Preconditions.checkNotNull(instance.provideLifecycleOwner$neutron_account_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
