/*
 * Supplies AuthPickerViewModel to the Dagger graph from two Providers: one for
 * InAppPurchaseViewModel and one for MvpdLoginViewModel. Each get call resolves both and
 * constructs a new picker view model from them.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.auth.ui.internal.mvpdlogin.MvpdLoginViewModel;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPickerViewModel_Factory implements Factory<AuthPickerViewModel> {
  private final Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider;

  private final Provider<MvpdLoginViewModel> mvpdLoginViewModelProvider;

  /**
   * Keeps the two Providers unresolved; resolution happens in get.
   */
  public AuthPickerViewModel_Factory(
      Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider,
      Provider<MvpdLoginViewModel> mvpdLoginViewModelProvider) {
    this.inAppPurchaseViewModelProvider = inAppPurchaseViewModelProvider;
    this.mvpdLoginViewModelProvider = mvpdLoginViewModelProvider;
  }

  /**
   * Calls get on the in-app purchase Provider first and then on the MVPD login Provider, matching
   * the AuthPickerViewModel constructor order.
   */
  @Override
  public AuthPickerViewModel get() {
    return newInstance(inAppPurchaseViewModelProvider.get(), mvpdLoginViewModelProvider.get());
  }

  /**
   * Static constructor shortcut the graph uses to build this factory.
   */
  public static AuthPickerViewModel_Factory create(
      Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider,
      Provider<MvpdLoginViewModel> mvpdLoginViewModelProvider) {
    return new AuthPickerViewModel_Factory(inAppPurchaseViewModelProvider, mvpdLoginViewModelProvider);
  }

  /**
   * Builds the picker view model straight from already-resolved dependencies, bypassing the
   * Providers.
   */
  public static AuthPickerViewModel newInstance(InAppPurchaseViewModel inAppPurchaseViewModel,
      MvpdLoginViewModel mvpdLoginViewModel) {
    return new AuthPickerViewModel(inAppPurchaseViewModel, mvpdLoginViewModel);
  }
}
