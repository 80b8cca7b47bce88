/*
 * Obtains the EntryAccountFragment by passing the AccountActivity from its provider to
 * AccountActivityProviderModule.provideEntryAccountFragment on the module object held since
 * construction. Each get() reads the activity provider again and calls the module method again.
 * The result must be non-null.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.neutron.account.internal.AccountActivity;
import com.ralleria.android.neutron.account.internal.EntryAccountFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivityProviderModule_ProvideEntryAccountFragmentFactory implements Factory<EntryAccountFragment> {
  private final AccountActivityProviderModule module;

  private final Provider<AccountActivity> activityProvider;

  public AccountActivityProviderModule_ProvideEntryAccountFragmentFactory(
      AccountActivityProviderModule module, Provider<AccountActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public EntryAccountFragment get() {
    return provideEntryAccountFragment(module, activityProvider.get());
  }

  public static AccountActivityProviderModule_ProvideEntryAccountFragmentFactory create(
      AccountActivityProviderModule module, Provider<AccountActivity> activityProvider) {
    return new AccountActivityProviderModule_ProvideEntryAccountFragmentFactory(module, activityProvider);
  }

  public static EntryAccountFragment provideEntryAccountFragment(
      AccountActivityProviderModule instance, AccountActivity activity) {
    // A null return from the module method makes checkNotNull throw a NullPointerException
    // carrying this message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.provideEntryAccountFragment(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
