/*
 * Produces an AuthUiFragmentNavigator that wraps a FragmentManager taken from a single provider.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUiFragmentNavigator_Factory implements Factory<AuthUiFragmentNavigator> {
  private final Provider<FragmentManager> managerProvider;

  public AuthUiFragmentNavigator_Factory(Provider<FragmentManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AuthUiFragmentNavigator get() {
    // The FragmentManager is fetched on every get, so each navigator receives whatever manager the
    // provider returns at that moment.
    return new AuthUiFragmentNavigator(managerProvider.get());
  }

  public static AuthUiFragmentNavigator_Factory create(Provider<FragmentManager> managerProvider) {
    return new AuthUiFragmentNavigator_Factory(managerProvider);
  }

  public static AuthUiFragmentNavigator newInstance(FragmentManager manager) {
    return new AuthUiFragmentNavigator(manager);
  }
}
