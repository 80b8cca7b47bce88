/*
 * Fills the injectable fields of a WinbackSubscriptionFragment that already exists; it does not
 * construct the fragment. injectMembers resolves the navigation controller provider first, then
 * the view model factory wrapper provider, and writes each value into the fragment field of the
 * same name. Each static inject method sets one field, so a caller can set a single field without
 * a provider. Values already in those fields are overwritten on every injection.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback;

import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactoryWrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WinbackSubscriptionFragment_MembersInjector implements MembersInjector<WinbackSubscriptionFragment> {
  private final Provider<WinbackSubscriptionNavigationController> navigationControllerProvider;

  /**
   * The fragment receives this wrapper around WinbackSubscriptionViewModel.Factory, not a view
   * model instance.
   */
  private final Provider<AssistedViewModelFactoryWrapper<WinbackSubscriptionViewModel.Factory>> viewModelFactoryWrapperProvider;

  public WinbackSubscriptionFragment_MembersInjector(
      Provider<WinbackSubscriptionNavigationController> navigationControllerProvider,
      Provider<AssistedViewModelFactoryWrapper<WinbackSubscriptionViewModel.Factory>> viewModelFactoryWrapperProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.viewModelFactoryWrapperProvider = viewModelFactoryWrapperProvider;
  }

  public static MembersInjector<WinbackSubscriptionFragment> create(
      Provider<WinbackSubscriptionNavigationController> navigationControllerProvider,
      Provider<AssistedViewModelFactoryWrapper<WinbackSubscriptionViewModel.Factory>> viewModelFactoryWrapperProvider) {
    return new WinbackSubscriptionFragment_MembersInjector(navigationControllerProvider, viewModelFactoryWrapperProvider);
  }

  @Override
  public void injectMembers(WinbackSubscriptionFragment instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
    injectViewModelFactoryWrapper(instance, viewModelFactoryWrapperProvider.get());
  }

  public static void injectNavigationController(WinbackSubscriptionFragment instance,
      WinbackSubscriptionNavigationController navigationController) {
    // The value is written straight into the field, so navigationController must be visible to
    // this package in the fragment class. No null check is made.
    instance.navigationController = navigationController;
  }

  public static void injectViewModelFactoryWrapper(WinbackSubscriptionFragment instance,
      AssistedViewModelFactoryWrapper<WinbackSubscriptionViewModel.Factory> viewModelFactoryWrapper) {
    instance.viewModelFactoryWrapper = viewModelFactoryWrapper;
  }
}
