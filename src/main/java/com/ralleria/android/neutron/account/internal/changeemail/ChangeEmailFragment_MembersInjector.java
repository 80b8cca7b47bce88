/*
 * Fills the three injectable fields of a ChangeEmailFragment: its navigation controller and two
 * ViewModelFactory instances, one for ChangeEmailViewModel and one for the shared
 * AccountDetailsSuccessesViewModel. The injector keeps one provider for each field. On each call,
 * injectMembers reads every provider once and writes each value straight into its field through
 * one of three static setters. Because the fields are assigned directly, the fragment must expose
 * them to this package, and nothing here checks the values for null.
 */
package com.ralleria.android.neutron.account.internal.changeemail;

import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeEmailFragment_MembersInjector implements MembersInjector<ChangeEmailFragment> {
  private final Provider<ChangeEmailFragmentNavigationController> controllerProvider;

  private final Provider<ViewModelFactory<ChangeEmailViewModel>> changeEmailViewModelFactoryProvider;

  private final Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider;

  public ChangeEmailFragment_MembersInjector(
      Provider<ChangeEmailFragmentNavigationController> controllerProvider,
      Provider<ViewModelFactory<ChangeEmailViewModel>> changeEmailViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.changeEmailViewModelFactoryProvider = changeEmailViewModelFactoryProvider;
    this.accountDetailsSuccessesViewModelFactoryProvider = accountDetailsSuccessesViewModelFactoryProvider;
  }

  public static MembersInjector<ChangeEmailFragment> create(
      Provider<ChangeEmailFragmentNavigationController> controllerProvider,
      Provider<ViewModelFactory<ChangeEmailViewModel>> changeEmailViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider) {
    return new ChangeEmailFragment_MembersInjector(controllerProvider, changeEmailViewModelFactoryProvider, accountDetailsSuccessesViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeEmailFragment instance) {
    // Fields are set in a fixed order, the controller and then the two factories. Each provider's
    // get() runs at this point, so if one provider throws, the earlier fields are already set and
    // the later ones stay untouched.
    injectController(instance, controllerProvider.get());
    injectChangeEmailViewModelFactory(instance, changeEmailViewModelFactoryProvider.get());
    injectAccountDetailsSuccessesViewModelFactory(instance, accountDetailsSuccessesViewModelFactoryProvider.get());
  }

  /**
   * The static setters let a caller inject a single field with a value it already holds, without
   * going through a provider.
   */
  public static void injectController(ChangeEmailFragment instance,
      ChangeEmailFragmentNavigationController controller) {
    instance.controller = controller;
  }

  public static void injectChangeEmailViewModelFactory(ChangeEmailFragment instance,
      ViewModelFactory<ChangeEmailViewModel> changeEmailViewModelFactory) {
    instance.changeEmailViewModelFactory = changeEmailViewModelFactory;
  }

  public static void injectAccountDetailsSuccessesViewModelFactory(ChangeEmailFragment instance,
      ViewModelFactory<AccountDetailsSuccessesViewModel> accountDetailsSuccessesViewModelFactory) {
    instance.accountDetailsSuccessesViewModelFactory = accountDetailsSuccessesViewModelFactory;
  }
}
