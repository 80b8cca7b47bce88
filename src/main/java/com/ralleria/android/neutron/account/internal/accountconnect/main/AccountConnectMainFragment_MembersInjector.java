/*
 * Fills the main fragment's two dependency fields, its view-model factory and its navigation
 * controller, from Dagger providers. injectMembers reads each provider once per call and assigns
 * the results directly through the static helpers, which can also be used on their own. The fields
 * must remain non-private and visible within this package for these assignments to compile.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.main;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConnectMainFragment_MembersInjector implements MembersInjector<AccountConnectMainFragment> {
  private final Provider<ViewModelFactory<AccountConnectMainViewModel>> accountConnectMainViewModelFactoryProvider;

  private final Provider<AccountConnectMainNavigationController> navigationControllerProvider;

  public AccountConnectMainFragment_MembersInjector(
      Provider<ViewModelFactory<AccountConnectMainViewModel>> accountConnectMainViewModelFactoryProvider,
      Provider<AccountConnectMainNavigationController> navigationControllerProvider) {
    this.accountConnectMainViewModelFactoryProvider = accountConnectMainViewModelFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<AccountConnectMainFragment> create(
      Provider<ViewModelFactory<AccountConnectMainViewModel>> accountConnectMainViewModelFactoryProvider,
      Provider<AccountConnectMainNavigationController> navigationControllerProvider) {
    return new AccountConnectMainFragment_MembersInjector(accountConnectMainViewModelFactoryProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(AccountConnectMainFragment instance) {
    // The factory is injected before the controller; each provider is read once per injection, so
    // unscoped bindings give each fragment its own instances.
    injectAccountConnectMainViewModelFactory(instance, accountConnectMainViewModelFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectAccountConnectMainViewModelFactory(
      AccountConnectMainFragment instance,
      ViewModelFactory<AccountConnectMainViewModel> accountConnectMainViewModelFactory) {
    // Direct field write that overwrites any previous value and accepts null without complaint.
    instance.accountConnectMainViewModelFactory = accountConnectMainViewModelFactory;
  }

  public static void injectNavigationController(AccountConnectMainFragment instance,
      AccountConnectMainNavigationController navigationController) {
    // Same direct assignment; a second injection simply replaces the controller.
    instance.navigationController = navigationController;
  }
}
