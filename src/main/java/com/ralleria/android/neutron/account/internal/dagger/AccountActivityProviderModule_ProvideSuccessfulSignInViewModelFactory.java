/*
 * Obtains a SuccessfulAuthMessageViewModel by passing the SuccessfulAuthMessageViewModelFactory
 * from its provider to AccountActivityProviderModule.provideSuccessfulSignInViewModel. Each get()
 * reads the provider again and calls the module method again.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModel;
import com.ralleria.android.neutron.modulesapi.auth.ui.SuccessfulAuthMessageViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountActivityProviderModule_ProvideSuccessfulSignInViewModelFactory implements Factory<SuccessfulAuthMessageViewModel> {
  private final AccountActivityProviderModule module;

  private final Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider;

  public AccountActivityProviderModule_ProvideSuccessfulSignInViewModelFactory(
      AccountActivityProviderModule module,
      Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public SuccessfulAuthMessageViewModel get() {
    // The module object is the one passed at construction; only the factory provider is read again
    // here.
    return provideSuccessfulSignInViewModel(module, factoryProvider.get());
  }

  public static AccountActivityProviderModule_ProvideSuccessfulSignInViewModelFactory create(
      AccountActivityProviderModule module,
      Provider<SuccessfulAuthMessageViewModelFactory> factoryProvider) {
    return new AccountActivityProviderModule_ProvideSuccessfulSignInViewModelFactory(module, factoryProvider);
  }

  public static SuccessfulAuthMessageViewModel provideSuccessfulSignInViewModel(
      AccountActivityProviderModule instance, SuccessfulAuthMessageViewModelFactory factory) {
    // Unlike the other module wrappers shown here that apply checkNotNull, this one returns the
    // module's result unchanged, so a null from the module reaches the caller as null.
    return instance.provideSuccessfulSignInViewModel(factory);
  }
}
