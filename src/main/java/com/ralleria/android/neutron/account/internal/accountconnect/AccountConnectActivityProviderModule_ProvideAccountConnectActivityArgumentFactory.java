/*
 * Supplies an AccountConnectActivityArgument by taking the activity from its provider and passing
 * it to the module's provideAccountConnectActivityArgument. A null result is rejected. get() asks
 * the provider and the module again on every call and caches nothing itself.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectActivityProviderModule_ProvideAccountConnectActivityArgumentFactory implements Factory<AccountConnectActivityArgument> {
  private final AccountConnectActivityProviderModule module;

  private final Provider<AccountConnectActivity> activityProvider;

  public AccountConnectActivityProviderModule_ProvideAccountConnectActivityArgumentFactory(AccountConnectActivityProviderModule module, Provider<AccountConnectActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AccountConnectActivityArgument get() {
    return provideAccountConnectActivityArgument(module, activityProvider.get());
  }

  public static AccountConnectActivityProviderModule_ProvideAccountConnectActivityArgumentFactory create(AccountConnectActivityProviderModule module, Provider<AccountConnectActivity> activityProvider) {
    return new AccountConnectActivityProviderModule_ProvideAccountConnectActivityArgumentFactory(module, activityProvider);
  }

  public static AccountConnectActivityArgument provideAccountConnectActivityArgument(AccountConnectActivityProviderModule instance,
      AccountConnectActivity activity) {
    // A null return from the module method throws NullPointerException with this message, because
    // the binding is not marked @Nullable. This static form lets a caller pass an activity it
    // already holds.
    return Preconditions.checkNotNull(instance.provideAccountConnectActivityArgument(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
