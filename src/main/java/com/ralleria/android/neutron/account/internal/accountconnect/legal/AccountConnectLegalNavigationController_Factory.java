/*
 * Builds the legal screen's navigation controller from six dependencies: a lifecycle owner, the
 * hosting FragmentActivity, a content navigation controller, account and Helpshift navigators, and
 * the activity argument. Providers are stored rather than values, so each get() resolves all six
 * afresh and constructs a new controller. create() only wraps the constructor, and newInstance()
 * lets code that already holds the six values build a controller without any providers.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.neutron.account.internal.accountconnect.AccountConnectActivityArgument;
import com.ralleria.android.neutron.modulesapi.account.AccountNavigator;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountConnectLegalNavigationController_Factory implements Factory<AccountConnectLegalNavigationController> {
  /**
   * Held as a provider so that each lookup happens only when get() runs.
   */
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  private final Provider<AccountNavigator> accountNavigatorProvider;

  private final Provider<HelpshiftNavigator> helpshiftNavigatorProvider;

  /**
   * Its value is passed to the controller unchanged.
   */
  private final Provider<AccountConnectActivityArgument> accountConnectActivityArgumentProvider;

  public AccountConnectLegalNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<HelpshiftNavigator> helpshiftNavigatorProvider,
      Provider<AccountConnectActivityArgument> accountConnectActivityArgumentProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.activityProvider = activityProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
    this.accountNavigatorProvider = accountNavigatorProvider;
    this.helpshiftNavigatorProvider = helpshiftNavigatorProvider;
    this.accountConnectActivityArgumentProvider = accountConnectActivityArgumentProvider;
  }

  @Override
  public AccountConnectLegalNavigationController get() {
    // Providers are resolved left to right in constructor order; if one throws, no controller is
    // built and the remaining providers are not asked.
    return newInstance(lifecycleOwnerProvider.get(), activityProvider.get(), contentNavigationControllerProvider.get(), accountNavigatorProvider.get(), helpshiftNavigatorProvider.get(), accountConnectActivityArgumentProvider.get());
  }

  public static AccountConnectLegalNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<FragmentActivity> activityProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AccountNavigator> accountNavigatorProvider,
      Provider<HelpshiftNavigator> helpshiftNavigatorProvider,
      Provider<AccountConnectActivityArgument> accountConnectActivityArgumentProvider) {
    return new AccountConnectLegalNavigationController_Factory(lifecycleOwnerProvider, activityProvider, contentNavigationControllerProvider, accountNavigatorProvider, helpshiftNavigatorProvider, accountConnectActivityArgumentProvider);
  }

  /**
   * FragmentActivity is itself a LifecycleOwner, so swapping the first two arguments would still
   * compile; keep this order aligned with the controller constructor.
   */
  public static AccountConnectLegalNavigationController newInstance(LifecycleOwner lifecycleOwner,
      FragmentActivity activity, ContentNavigationController contentNavigationController,
      AccountNavigator accountNavigator, HelpshiftNavigator helpshiftNavigator,
      AccountConnectActivityArgument accountConnectActivityArgument) {
    // A new controller on every call; nothing is cached here, so any sharing must come from the
    // scope of the binding that uses this factory.
    return new AccountConnectLegalNavigationController(lifecycleOwner, activity, contentNavigationController, accountNavigator, helpshiftNavigator, accountConnectActivityArgument);
  }
}
