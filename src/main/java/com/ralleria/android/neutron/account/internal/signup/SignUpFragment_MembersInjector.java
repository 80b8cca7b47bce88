/*
 * Fills the three dependency fields of a SignUpFragment from providers, in the same shape as the
 * sign-in injector. Construction or create stores one provider per field. injectMembers resolves
 * each provider and passes the result to a static setter that assigns the fragment field directly,
 * so those fields must stay non-private and reachable from this package.
 */
package com.ralleria.android.neutron.account.internal.signup;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpNavigationController> navigationControllerProvider;

  private final Provider<ViewModelFactory<SignUpViewModel>> signUpViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SignUpPageViewViewModel>>
      signUpPageViewViewModelFactoryProvider;

  public SignUpFragment_MembersInjector(
      Provider<SignUpNavigationController> navigationControllerProvider,
      Provider<ViewModelFactory<SignUpViewModel>> signUpViewModelFactoryProvider,
      Provider<ViewModelFactory<SignUpPageViewViewModel>> signUpPageViewViewModelFactoryProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.signUpViewModelFactoryProvider = signUpViewModelFactoryProvider;
    this.signUpPageViewViewModelFactoryProvider = signUpPageViewViewModelFactoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpNavigationController> navigationControllerProvider,
      Provider<ViewModelFactory<SignUpViewModel>> signUpViewModelFactoryProvider,
      Provider<ViewModelFactory<SignUpPageViewViewModel>> signUpPageViewViewModelFactoryProvider) {
    return new SignUpFragment_MembersInjector(
        navigationControllerProvider,
        signUpViewModelFactoryProvider,
        signUpPageViewViewModelFactoryProvider);
  }

  /**
   * The order is fixed: navigation controller, sign-up view model factory, then page-view view
   * model factory. Each provider is read once per call and its result is stored without a null
   * check, so calling this twice replaces all three fields with fresh provider results.
   */
  @Override
  public void injectMembers(SignUpFragment instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
    injectSignUpViewModelFactory(instance, signUpViewModelFactoryProvider.get());
    injectSignUpPageViewViewModelFactory(instance, signUpPageViewViewModelFactoryProvider.get());
  }

  public static void injectNavigationController(
      SignUpFragment instance, SignUpNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * The static setters allow a single field to be set from an existing value without going through
   * the providers; each overwrites the previous value.
   */
  public static void injectSignUpViewModelFactory(
      SignUpFragment instance, ViewModelFactory<SignUpViewModel> signUpViewModelFactory) {
    instance.signUpViewModelFactory = signUpViewModelFactory;
  }

  public static void injectSignUpPageViewViewModelFactory(
      SignUpFragment instance,
      ViewModelFactory<SignUpPageViewViewModel> signUpPageViewViewModelFactory) {
    instance.signUpPageViewViewModelFactory = signUpPageViewViewModelFactory;
  }
}
