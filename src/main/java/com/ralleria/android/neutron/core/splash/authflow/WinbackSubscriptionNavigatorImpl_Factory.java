/*
 * Supplies WinbackSubscriptionNavigatorImpl to Dagger from a Provider of AuthUiNavigator, which
 * get() resolves at call time before passing it to newInstance().
 */
package com.ralleria.android.neutron.core.splash.authflow;

import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinbackSubscriptionNavigatorImpl_Factory implements Factory<WinbackSubscriptionNavigatorImpl> {
  private final Provider<AuthUiNavigator> authUiNavigatorProvider;

  public WinbackSubscriptionNavigatorImpl_Factory(
      Provider<AuthUiNavigator> authUiNavigatorProvider) {
    this.authUiNavigatorProvider = authUiNavigatorProvider;
  }

  @Override
  public WinbackSubscriptionNavigatorImpl get() {
    // Every call yields a fresh navigator built around whatever AuthUiNavigator the provider
    // returns at that moment.
    return newInstance(authUiNavigatorProvider.get());
  }

  public static WinbackSubscriptionNavigatorImpl_Factory create(
      Provider<AuthUiNavigator> authUiNavigatorProvider) {
    return new WinbackSubscriptionNavigatorImpl_Factory(authUiNavigatorProvider);
  }

  public static WinbackSubscriptionNavigatorImpl newInstance(AuthUiNavigator authUiNavigator) {
    return new WinbackSubscriptionNavigatorImpl(authUiNavigator);
  }
}
