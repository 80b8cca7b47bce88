/*
 * Supplies InitialNavigationControllerFactoryImpl objects whose
 * AuthFlowNavigationAccountController is handed over as a Lazy, so the controller is not built
 * when the factory object is.
 */
package com.ralleria.android.neutron.core.ui.splash;

import com.ralleria.android.neutron.core.splash.authflow.AuthFlowNavigationAccountController;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitialNavigationControllerFactoryImpl_Factory implements Factory<InitialNavigationControllerFactoryImpl> {
  private final Provider<AuthFlowNavigationAccountController> authFlowNavigationControllerProvider;

  public InitialNavigationControllerFactoryImpl_Factory(
      Provider<AuthFlowNavigationAccountController> authFlowNavigationControllerProvider) {
    this.authFlowNavigationControllerProvider = authFlowNavigationControllerProvider;
  }

  @Override
  public InitialNavigationControllerFactoryImpl get() {
    // DoubleCheck.lazy wraps the provider so the controller is created on the first Lazy.get() and
    // the same object is returned afterwards. Each call here still makes a separate Lazy, so two
    // factory objects can each end up with their own controller.
    return newInstance(DoubleCheck.lazy(authFlowNavigationControllerProvider));
  }

  public static InitialNavigationControllerFactoryImpl_Factory create(
      Provider<AuthFlowNavigationAccountController> authFlowNavigationControllerProvider) {
    return new InitialNavigationControllerFactoryImpl_Factory(authFlowNavigationControllerProvider);
  }

  public static InitialNavigationControllerFactoryImpl newInstance(
      Lazy<AuthFlowNavigationAccountController> authFlowNavigationControllerLazy) {
    return new InitialNavigationControllerFactoryImpl(authFlowNavigationControllerLazy);
  }
}
