/*
 * Builds AuthSearchNavigationController objects from a provider of AuthSearchMvpdNavigator and a
 * provider of LifecycleOwner. get() reads both and hands them to newInstance, which calls the
 * constructor. Dagger's Factory extends Provider, so an AuthSearchMvpdNavigator_Factory fits the
 * first slot. In that case every controller gets its own newly built navigator.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSearchNavigationController_Factory implements Factory<AuthSearchNavigationController> {
  private final Provider<AuthSearchMvpdNavigator> authSearchMvpdNavigatorProvider;

  private final Provider<LifecycleOwner> lifecycleOwnerProvider;

  public AuthSearchNavigationController_Factory(
      Provider<AuthSearchMvpdNavigator> authSearchMvpdNavigatorProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    this.authSearchMvpdNavigatorProvider = authSearchMvpdNavigatorProvider;
    this.lifecycleOwnerProvider = lifecycleOwnerProvider;
  }

  /**
   * The LifecycleOwner is read from its provider on every call, so each controller is bound to
   * whichever owner the provider yields when that controller is built.
   */
  @Override
  public AuthSearchNavigationController get() {
    return newInstance(authSearchMvpdNavigatorProvider.get(), lifecycleOwnerProvider.get());
  }

  public static AuthSearchNavigationController_Factory create(
      Provider<AuthSearchMvpdNavigator> authSearchMvpdNavigatorProvider,
      Provider<LifecycleOwner> lifecycleOwnerProvider) {
    return new AuthSearchNavigationController_Factory(authSearchMvpdNavigatorProvider, lifecycleOwnerProvider);
  }

  public static AuthSearchNavigationController newInstance(
      AuthSearchMvpdNavigator authSearchMvpdNavigator, LifecycleOwner lifecycleOwner) {
    return new AuthSearchNavigationController(authSearchMvpdNavigator, lifecycleOwner);
  }
}
