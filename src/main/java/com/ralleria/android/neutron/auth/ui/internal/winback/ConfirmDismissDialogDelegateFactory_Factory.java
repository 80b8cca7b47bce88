/*
 * Builds ConfirmDismissDialogDelegateFactory objects for Dagger, each given the
 * WinbackScreenTextFactory that its stored Provider returns when get() runs.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmDismissDialogDelegateFactory_Factory implements Factory<ConfirmDismissDialogDelegateFactory> {
  private final Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider;

  public ConfirmDismissDialogDelegateFactory_Factory(
      Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider) {
    this.winbackScreenTextFactoryProvider = winbackScreenTextFactoryProvider;
  }

  @Override
  public ConfirmDismissDialogDelegateFactory get() {
    return newInstance(winbackScreenTextFactoryProvider.get());
  }

  public static ConfirmDismissDialogDelegateFactory_Factory create(
      Provider<WinbackScreenTextFactory> winbackScreenTextFactoryProvider) {
    return new ConfirmDismissDialogDelegateFactory_Factory(winbackScreenTextFactoryProvider);
  }

  public static ConfirmDismissDialogDelegateFactory newInstance(
      WinbackScreenTextFactory winbackScreenTextFactory) {
    // Can also be called directly with a text factory already in hand. get() resolves the provider
    // and then calls this, so both paths construct the delegate factory the same way.
    return new ConfirmDismissDialogDelegateFactory(winbackScreenTextFactory);
  }
}
