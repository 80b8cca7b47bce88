/*
 * Builds AuthPickerTextsViewModel objects from two Dagger providers, one for an
 * InAppPurchaseViewModel and one for an AccessibilityProvider. get() reads both providers and
 * passes the values to newInstance, which calls the constructor. Callers that already hold both
 * values can call newInstance directly.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker;

import com.sybenia.shared.android.util.accessibility.AccessibilityProvider;
import com.ralleria.android.neutron.auth.ui.internal.picker.purchase.InAppPurchaseViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPickerTextsViewModel_Factory implements Factory<AuthPickerTextsViewModel> {
  private final Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider;

  /**
   * Despite its name, this field is the Provider that wraps an AccessibilityProvider, not the
   * AccessibilityProvider itself; get() unwraps it before construction.
   */
  private final Provider<AccessibilityProvider> accessibilityProvider;

  public AuthPickerTextsViewModel_Factory(
      Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider,
      Provider<AccessibilityProvider> accessibilityProvider) {
    this.inAppPurchaseViewModelProvider = inAppPurchaseViewModelProvider;
    this.accessibilityProvider = accessibilityProvider;
  }

  /**
   * Builds a new AuthPickerTextsViewModel on each call; whether the two arguments are shared
   * between calls depends on the providers passed in.
   */
  @Override
  public AuthPickerTextsViewModel get() {
    return newInstance(inAppPurchaseViewModelProvider.get(), accessibilityProvider.get());
  }

  public static AuthPickerTextsViewModel_Factory create(
      Provider<InAppPurchaseViewModel> inAppPurchaseViewModelProvider,
      Provider<AccessibilityProvider> accessibilityProvider) {
    return new AuthPickerTextsViewModel_Factory(inAppPurchaseViewModelProvider, accessibilityProvider);
  }

  public static AuthPickerTextsViewModel newInstance(
      InAppPurchaseViewModel inAppPurchaseViewModel, AccessibilityProvider accessibilityProvider) {
    return new AuthPickerTextsViewModel(inAppPurchaseViewModel, accessibilityProvider);
  }
}
