/*
 * Fills the three dependency fields of a SignInFragment from Dagger providers. The constructor or
 * create keeps one provider per field. injectMembers then asks each provider for a value and hands
 * it to the matching static setter, which writes straight into the fragment's field. Because the
 * setters assign fields directly, those fields on SignInFragment must stay reachable from this
 * package and must not be private or final.
 */
package com.ralleria.android.neutron.account.internal.signin;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<SignInNavigationController> navigationControllerProvider;

  private final Provider<ViewModelFactory<SignInViewModel>> signInViewModelFactoryProvider;

  private final Provider<ViewModelFactory<SignInPageViewViewModel>>
      signInPageViewViewModelFactoryProvider;

  public SignInFragment_MembersInjector(
      Provider<SignInNavigationController> navigationControllerProvider,
      Provider<ViewModelFactory<SignInViewModel>> signInViewModelFactoryProvider,
      Provider<ViewModelFactory<SignInPageViewViewModel>> signInPageViewViewModelFactoryProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
    this.signInPageViewViewModelFactoryProvider = signInPageViewViewModelFactoryProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<SignInNavigationController> navigationControllerProvider,
      Provider<ViewModelFactory<SignInViewModel>> signInViewModelFactoryProvider,
      Provider<ViewModelFactory<SignInPageViewViewModel>> signInPageViewViewModelFactoryProvider) {
    return new SignInFragment_MembersInjector(
        navigationControllerProvider,
        signInViewModelFactoryProvider,
        signInPageViewViewModelFactoryProvider);
  }

  /**
   * Reads the providers in a fixed order: the navigation controller, then the sign-in view model
   * factory, then the page-view view model factory. Each provider's get is called once per call
   * here, and whatever it returns, null included, is stored without a check.
   */
  @Override
  public void injectMembers(SignInFragment instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
    injectSignInViewModelFactory(instance, signInViewModelFactoryProvider.get());
    injectSignInPageViewViewModelFactory(instance, signInPageViewViewModelFactoryProvider.get());
  }

  /**
   * The static setters let a caller set one field from a value it already holds, bypassing the
   * providers; each setter overwrites any earlier value.
   */
  public static void injectNavigationController(
      SignInFragment instance, SignInNavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectSignInViewModelFactory(
      SignInFragment instance, ViewModelFactory<SignInViewModel> signInViewModelFactory) {
    instance.signInViewModelFactory = signInViewModelFactory;
  }

  public static void injectSignInPageViewViewModelFactory(
      SignInFragment instance,
      ViewModelFactory<SignInPageViewViewModel> signInPageViewViewModelFactory) {
    instance.signInPageViewViewModelFactory = signInPageViewViewModelFactory;
  }
}
