/*
 * Fills two fields of an existing ResetPasswordFragment instead of constructing it. injectMembers
 * resolves the navigation controller and the view model factory from their providers and writes
 * them through the static inject methods. Because those methods assign instance.controller and
 * instance.resetPasswordViewModelFactory directly, both fragment fields must stay non-private and
 * reachable from this package. This class sets them only when injectMembers runs.
 */
package com.ralleria.android.neutron.account.internal.resetpassword;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<ResetPasswordFragmentNavigationController> controllerProvider;

  private final Provider<ViewModelFactory<ResetPasswordViewModel>> resetPasswordViewModelFactoryProvider;

  public ResetPasswordFragment_MembersInjector(
      Provider<ResetPasswordFragmentNavigationController> controllerProvider,
      Provider<ViewModelFactory<ResetPasswordViewModel>> resetPasswordViewModelFactoryProvider) {
    this.controllerProvider = controllerProvider;
    this.resetPasswordViewModelFactoryProvider = resetPasswordViewModelFactoryProvider;
  }

  public static MembersInjector<ResetPasswordFragment> create(
      Provider<ResetPasswordFragmentNavigationController> controllerProvider,
      Provider<ViewModelFactory<ResetPasswordViewModel>> resetPasswordViewModelFactoryProvider) {
    return new ResetPasswordFragment_MembersInjector(controllerProvider, resetPasswordViewModelFactoryProvider);
  }

  /**
   * The controller is resolved and assigned before the view model factory. If the second provider
   * throws, the fragment is left with only its controller set.
   */
  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectController(instance, controllerProvider.get());
    injectResetPasswordViewModelFactory(instance, resetPasswordViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller holding an already resolved controller can set the field without a
   * provider.
   */
  public static void injectController(ResetPasswordFragment instance,
      ResetPasswordFragmentNavigationController controller) {
    instance.controller = controller;
  }

  /**
   * Plain field assignment with no null check, so a null factory is stored as given.
   */
  public static void injectResetPasswordViewModelFactory(ResetPasswordFragment instance,
      ViewModelFactory<ResetPasswordViewModel> resetPasswordViewModelFactory) {
    instance.resetPasswordViewModelFactory = resetPasswordViewModelFactory;
  }
}
