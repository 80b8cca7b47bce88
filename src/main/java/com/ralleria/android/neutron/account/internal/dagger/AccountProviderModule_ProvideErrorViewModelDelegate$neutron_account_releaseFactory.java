package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountProviderModule_ProvideErrorViewModelDelegate$neutron_account_releaseFactory implements Factory<ErrorViewModelDelegate> {
  private final AccountProviderModule module;

  public AccountProviderModule_ProvideErrorViewModelDelegate$neutron_account_releaseFactory(
      AccountProviderModule module) {
    this.module = module;
  }

  @Override
  public ErrorViewModelDelegate get() {
    // Each call asks the module again. Nothing is cached here, so any single-instance behaviour
    // must come from the module itself.
    return provideErrorViewModelDelegate$neutron_account_release(module);
  }

  public static AccountProviderModule_ProvideErrorViewModelDelegate$neutron_account_releaseFactory create(
      AccountProviderModule module) {
    return new AccountProviderModule_ProvideErrorViewModelDelegate$neutron_account_releaseFactory(module);
  }

  public static ErrorViewModelDelegate provideErrorViewModelDelegate$neutron_account_release(
      AccountProviderModule instance) {
    // A null from the module throws NullPointerException with this message rather than reaching
    // consumers, because the provider method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideErrorViewModelDelegate$neutron_account_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
