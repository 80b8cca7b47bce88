/*
 * Supplies the FragmentManager that the module's provideFragmentManager derives from the
 * FragmentActivity given by its provider. A null result is rejected. Each get() repeats the
 * provider lookup and the module call, because this class caches nothing.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountConnectActivityProviderModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final AccountConnectActivityProviderModule module;

  private final Provider<FragmentActivity> activityProvider;

  public AccountConnectActivityProviderModule_ProvideFragmentManagerFactory(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module, activityProvider.get());
  }

  public static AccountConnectActivityProviderModule_ProvideFragmentManagerFactory create(AccountConnectActivityProviderModule module, Provider<FragmentActivity> activityProvider) {
    return new AccountConnectActivityProviderModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(AccountConnectActivityProviderModule instance,
      FragmentActivity activity) {
    // A null FragmentManager from the module throws NullPointerException with this message; the
    // static form serves callers that already hold the activity.
    return Preconditions.checkNotNull(instance.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
