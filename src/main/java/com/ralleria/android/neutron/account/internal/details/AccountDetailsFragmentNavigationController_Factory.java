package com.ralleria.android.neutron.account.internal.details;

import androidx.lifecycle.LifecycleOwner;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Calls the AccountDetailsFragmentNavigationController constructor directly, with no module in
 * between, so the result is not null-checked.
 */
public final class AccountDetailsFragmentNavigationController_Factory implements Factory<AccountDetailsFragmentNavigationController> {
  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  private final Provider<AuthUiNavigator> authUiNavigatorProvider;

  private final Provider<AndroidUiComponent> androidUiComponentProvider;

  public AccountDetailsFragmentNavigationController_Factory(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiNavigator> authUiNavigatorProvider,
      Provider<AndroidUiComponent> androidUiComponentProvider) {
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
    this.authUiNavigatorProvider = authUiNavigatorProvider;
    this.androidUiComponentProvider = androidUiComponentProvider;
  }

  @Override
  public AccountDetailsFragmentNavigationController get() {
    // Resolves all three providers on each call and builds a new controller every time.
    return newInstance(lifecycleOwnerProvider.get(), authUiNavigatorProvider.get(), androidUiComponentProvider.get());
  }

  public static AccountDetailsFragmentNavigationController_Factory create(
      Provider<LifecycleOwner> lifecycleOwnerProvider,
      Provider<AuthUiNavigator> authUiNavigatorProvider,
      Provider<AndroidUiComponent> androidUiComponentProvider) {
    return new AccountDetailsFragmentNavigationController_Factory(lifecycleOwnerProvider, authUiNavigatorProvider, androidUiComponentProvider);
  }

  /**
   * Builds the controller from values that are already resolved, so callers can skip the
   * providers.
   */
  public static AccountDetailsFragmentNavigationController newInstance(
      LifecycleOwner lifecycleOwner, AuthUiNavigator authUiNavigator,
      AndroidUiComponent androidUiComponent) {
    return new AccountDetailsFragmentNavigationController(lifecycleOwner, authUiNavigator, androidUiComponent);
  }
}
