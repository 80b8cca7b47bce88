/*
 * Constructs InitialNavigationControllerImpl with its two controller dependencies wrapped as
 * dagger.Lazy instead of resolved values. get() wraps each provider with DoubleCheck.lazy, so
 * neither ContentNavigationController nor AuthFlowNavigationAccountController is obtained until
 * the controller first calls get() on the matching Lazy.
 */
package com.ralleria.android.neutron.core.splash;

import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationAccountController;
import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialNavigationControllerImpl_Factory implements Factory<InitialNavigationControllerImpl> {
  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  private final Provider<AuthFlowNavigationAccountController> authFlowNavigationAccountControllerProvider;

  public InitialNavigationControllerImpl_Factory(
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AuthFlowNavigationAccountController> authFlowNavigationAccountControllerProvider) {
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
    this.authFlowNavigationAccountControllerProvider = authFlowNavigationAccountControllerProvider;
  }

  @Override
  public InitialNavigationControllerImpl get() {
    // DoubleCheck.lazy memoizes. The first Lazy.get() calls the provider once, and later calls
    // return the same object; the check is synchronized, so concurrent first calls still yield one
    // instance. Each factory get() creates new Lazy wrappers, so each controller instance resolves
    // its own values from the providers.
    return newInstance(DoubleCheck.lazy(contentNavigationControllerProvider), DoubleCheck.lazy(authFlowNavigationAccountControllerProvider));
  }

  public static InitialNavigationControllerImpl_Factory create(
      Provider<ContentNavigationController> contentNavigationControllerProvider,
      Provider<AuthFlowNavigationAccountController> authFlowNavigationAccountControllerProvider) {
    return new InitialNavigationControllerImpl_Factory(contentNavigationControllerProvider, authFlowNavigationAccountControllerProvider);
  }

  public static InitialNavigationControllerImpl newInstance(
      Lazy<ContentNavigationController> contentNavigationControllerLazy,
      Lazy<AuthFlowNavigationAccountController> authFlowNavigationAccountControllerLazy) {
    return new InitialNavigationControllerImpl(contentNavigationControllerLazy, authFlowNavigationAccountControllerLazy);
  }
}
