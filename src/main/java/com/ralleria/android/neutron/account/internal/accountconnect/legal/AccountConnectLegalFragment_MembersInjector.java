/*
 * Fills the legal fragment's two dependency fields, its view-model factory and its navigation
 * controller, from Dagger providers. injectMembers reads each provider once per call and writes
 * the values straight into the fragment through the static helpers, which can also be called on
 * their own. Because the helpers assign the fields directly, those fields must stay non-private
 * and visible within this package.
 */
package com.ralleria.android.neutron.account.internal.accountconnect.legal;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountConnectLegalFragment_MembersInjector implements MembersInjector<AccountConnectLegalFragment> {
  private final Provider<ViewModelFactory<AccountConnectLegalViewModel>> accountConnectLegalViewModelFactoryProvider;

  private final Provider<AccountConnectLegalNavigationController> navigationControllerProvider;

  public AccountConnectLegalFragment_MembersInjector(
      Provider<ViewModelFactory<AccountConnectLegalViewModel>> accountConnectLegalViewModelFactoryProvider,
      Provider<AccountConnectLegalNavigationController> navigationControllerProvider) {
    this.accountConnectLegalViewModelFactoryProvider = accountConnectLegalViewModelFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<AccountConnectLegalFragment> create(
      Provider<ViewModelFactory<AccountConnectLegalViewModel>> accountConnectLegalViewModelFactoryProvider,
      Provider<AccountConnectLegalNavigationController> navigationControllerProvider) {
    return new AccountConnectLegalFragment_MembersInjector(accountConnectLegalViewModelFactoryProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(AccountConnectLegalFragment instance) {
    // The factory is set before the controller; each provider is asked once per injection, so an
    // unscoped binding gives every injected fragment its own objects.
    injectAccountConnectLegalViewModelFactory(instance, accountConnectLegalViewModelFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectAccountConnectLegalViewModelFactory(
      AccountConnectLegalFragment instance,
      ViewModelFactory<AccountConnectLegalViewModel> accountConnectLegalViewModelFactory) {
    // Plain field write: it replaces any earlier value and stores a null argument as is.
    instance.accountConnectLegalViewModelFactory = accountConnectLegalViewModelFactory;
  }

  public static void injectNavigationController(AccountConnectLegalFragment instance,
      AccountConnectLegalNavigationController navigationController) {
    // Same direct assignment as above; nothing here checks whether the controller was already set.
    instance.navigationController = navigationController;
  }
}
