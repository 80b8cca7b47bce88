/*
 * Fills NavbarFragment's navbarNavigationController and viewModelFactory fields from two
 * providers. injectMembers resolves the controller before the view model factory and assigns each
 * field directly, so the fields are set only when injection runs, not when the fragment is
 * constructed. The static inject methods set one field from a value the caller already holds.
 */
package com.ralleria.android.neutron.navbar;

import com.ralleria.android.neutron.commons.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavbarFragment_MembersInjector implements MembersInjector<NavbarFragment> {
  private final Provider<NavbarNavigationController> navbarNavigationControllerProvider;

  private final Provider<ViewModelFactory<NavbarViewModel>> viewModelFactoryProvider;

  public NavbarFragment_MembersInjector(
      Provider<NavbarNavigationController> navbarNavigationControllerProvider,
      Provider<ViewModelFactory<NavbarViewModel>> viewModelFactoryProvider) {
    this.navbarNavigationControllerProvider = navbarNavigationControllerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NavbarFragment> create(
      Provider<NavbarNavigationController> navbarNavigationControllerProvider,
      Provider<ViewModelFactory<NavbarViewModel>> viewModelFactoryProvider) {
    return new NavbarFragment_MembersInjector(navbarNavigationControllerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NavbarFragment instance) {
    // The providers are read on every call, so injecting the same fragment twice replaces both
    // fields with whatever the providers return then.
    injectNavbarNavigationController(instance, navbarNavigationControllerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNavbarNavigationController(NavbarFragment instance,
      NavbarNavigationController navbarNavigationController) {
    instance.navbarNavigationController = navbarNavigationController;
  }

  public static void injectViewModelFactory(NavbarFragment instance,
      ViewModelFactory<NavbarViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
