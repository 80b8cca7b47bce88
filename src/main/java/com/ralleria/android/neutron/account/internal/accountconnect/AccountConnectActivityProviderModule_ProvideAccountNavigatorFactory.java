/*
 * Supplies an AccountNavigator by handing the FragmentActivity from its provider to the module's
 * provideAccountNavigator. A null result is rejected. Nothing is cached here, so each get()
 * repeats both the provider lookup and the module call.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import androidx.fragment.app.FragmentActivity;

import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectActivityProviderModule_ProvideAccountNavigatorFactory implements Factory<AccountNavigator> {
  private final AccountConnectActivityProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  public AccountConnectActivityProviderModule_ProvideAccountNavigatorFactory(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AccountNavigator get() {
    return provideAccountNavigator(module, activityProvider.get());
  }

  public static AccountConnectActivityProviderModule_ProvideAccountNavigatorFactory create(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider) {
    return new AccountConnectActivityProviderModule_ProvideAccountNavigatorFactory(module, activityProvider);
  }

  public static AccountNavigator provideAccountNavigator(AccountConnectActivityProviderModule instance,
      FragmentActivity activity) {
    // A null navigator from the module raises NullPointerException with this message instead of
    // flowing on into dependents; callers holding an activity can use this static method directly.
    return Preconditions.checkNotNull(instance.provideAccountNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
