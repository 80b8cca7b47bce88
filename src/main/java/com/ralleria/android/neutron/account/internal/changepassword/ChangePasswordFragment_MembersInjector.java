/*
 * Fills the three injectable fields of a ChangePasswordFragment: its navigation controller, a
 * ViewModelFactory for ChangePasswordViewModel and a ViewModelFactory for the shared
 * AccountDetailsSuccessesViewModel. One provider per field is stored at construction. On each
 * call, injectMembers reads every provider once and assigns each value directly to the matching
 * field through a static setter. The fragment's fields must therefore be reachable from this
 * package, and no null check is made on the values.
 */
package com.ralleria.android.neutron.account.internal.changepassword;

import com.ralleria.android.neutron.account.internal.details.shared.AccountDetailsSuccessesViewModel;
import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<ChangePasswordFragmentNavigationController> controllerProvider;

  private final Provider<ViewModelFactory<ChangePasswordViewModel>> changePasswordViewModelFactoryProvider;

  private final Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ChangePasswordFragmentNavigationController> controllerProvider,
      Provider<ViewModelFactory<ChangePasswordViewModel>> changePasswordViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.changePasswordViewModelFactoryProvider = changePasswordViewModelFactoryProvider;
    this.accountDetailsSuccessesViewModelFactoryProvider = accountDetailsSuccessesViewModelFactoryProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ChangePasswordFragmentNavigationController> controllerProvider,
      Provider<ViewModelFactory<ChangePasswordViewModel>> changePasswordViewModelFactoryProvider,
      Provider<ViewModelFactory<AccountDetailsSuccessesViewModel>> accountDetailsSuccessesViewModelFactoryProvider) {
    return new ChangePasswordFragment_MembersInjector(controllerProvider, changePasswordViewModelFactoryProvider, accountDetailsSuccessesViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Assignment order is fixed: controller first, then the password view model factory, then the
    // shared successes factory. Each provider's get() runs here, so if one throws, the fields set
    // before it stay set and the later ones are left as they were.
    injectController(instance, controllerProvider.get());
    injectChangePasswordViewModelFactory(instance, changePasswordViewModelFactoryProvider.get());
    injectAccountDetailsSuccessesViewModelFactory(instance, accountDetailsSuccessesViewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes a single field, so a caller holding a ready value can inject just
   * that field without a provider.
   */
  public static void injectController(ChangePasswordFragment instance,
      ChangePasswordFragmentNavigationController controller) {
    instance.controller = controller;
  }

  public static void injectChangePasswordViewModelFactory(ChangePasswordFragment instance,
      ViewModelFactory<ChangePasswordViewModel> changePasswordViewModelFactory) {
    instance.changePasswordViewModelFactory = changePasswordViewModelFactory;
  }

  public static void injectAccountDetailsSuccessesViewModelFactory(
      ChangePasswordFragment instance,
      ViewModelFactory<AccountDetailsSuccessesViewModel> accountDetailsSuccessesViewModelFactory) {
    instance.accountDetailsSuccessesViewModelFactory = accountDetailsSuccessesViewModelFactory;
  }
}
