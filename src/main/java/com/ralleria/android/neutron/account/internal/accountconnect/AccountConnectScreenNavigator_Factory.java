/*
 * Builds an AccountConnectScreenNavigator from the FragmentActivity and the
 * AccountConnectFragmentNavigator that its two providers return. Each get() queries both providers
 * and constructs a new screen navigator. newInstance does the same with values the caller
 * supplies.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConnectScreenNavigator_Factory implements Factory<AccountConnectScreenNavigator> {
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<AccountConnectFragmentNavigator> fragmentNavigatorProvider;

  public AccountConnectScreenNavigator_Factory(Provider<FragmentActivity> activityProvider,
      Provider<AccountConnectFragmentNavigator> fragmentNavigatorProvider) {
    this.activityProvider = activityProvider;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
  }

  @Override
  public AccountConnectScreenNavigator get() {
    // The activity is resolved before the fragment navigator, so a failure in the activity
    // provider means the fragment navigator provider is never called.
    return new AccountConnectScreenNavigator(activityProvider.get(), fragmentNavigatorProvider.get());
  }

  public static AccountConnectScreenNavigator_Factory create(
      Provider<FragmentActivity> activityProvider,
      Provider<AccountConnectFragmentNavigator> fragmentNavigatorProvider) {
    return new AccountConnectScreenNavigator_Factory(activityProvider, fragmentNavigatorProvider);
  }

  public static AccountConnectScreenNavigator newInstance(FragmentActivity activity,
      AccountConnectFragmentNavigator fragmentNavigator) {
    return new AccountConnectScreenNavigator(activity, fragmentNavigator);
  }
}
