/*
 * Supplies AuthSeparatorViewModel instances to Dagger by taking an InAppPurchaseViewModel and a
 * TopMvpdViewModel from two providers and passing them to the view model's constructor. create
 * only stores the providers, so neither is resolved until get runs. newInstance skips the
 * providers for callers that already hold both view models.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.auth.ui.internal.picker.providers.TopMvpdViewModel;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSeparatorViewModel_Factory implements Factory<AuthSeparatorViewModel> {
  private final Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider;

  private final Provider<TopMvpdViewModel> topMvpdViewModelProvider;

  public AuthSeparatorViewModel_Factory(
      Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider,
      Provider<TopMvpdViewModel> topMvpdViewModelProvider) {
    this.inAppPurchaseViewModelProvider = inAppPurchaseViewModelProvider;
    this.topMvpdViewModelProvider = topMvpdViewModelProvider;
  }

  @Override
  public AuthSeparatorViewModel get() {
    // Each call asks both providers again, so the dependencies are fetched on every get. Java
    // evaluates the arguments left to right, so the purchase provider is queried before the
    // top-MVPD one.
    return new AuthSeparatorViewModel(
        inAppPurchaseViewModelProvider.get(), topMvpdViewModelProvider.get());
  }

  public static AuthSeparatorViewModel_Factory create(
      Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider,
      Provider<TopMvpdViewModel> topMvpdViewModelProvider) {
    return new AuthSeparatorViewModel_Factory(
        inAppPurchaseViewModelProvider, topMvpdViewModelProvider);
  }

  public static AuthSeparatorViewModel newInstance(InAppPurchaseViewModel inAppPurchaseViewModel,
      TopMvpdViewModel topMvpdViewModel) {
    return new AuthSeparatorViewModel(inAppPurchaseViewModel, topMvpdViewModel);
  }
}
