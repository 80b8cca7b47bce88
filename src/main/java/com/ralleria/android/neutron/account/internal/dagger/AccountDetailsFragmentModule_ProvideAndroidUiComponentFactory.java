/*
 * Obtains the AndroidUiComponent for the account details screen by passing the
 * AccountDetailsFragment from its provider to
 * AccountDetailsFragmentModule.provideAndroidUiComponent. The module instance is kept from
 * construction, and the fragment provider is read again on each get(). The module's result is
 * checked for null before it is returned.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponent;
import com.ralleria.android.neutron.account.internal.details.AccountDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsFragmentModule_ProvideAndroidUiComponentFactory implements Factory<AndroidUiComponent> {
  private final AccountDetailsFragmentModule module;

  private final Provider<AccountDetailsFragment> fragmentProvider;

  public AccountDetailsFragmentModule_ProvideAndroidUiComponentFactory(
      AccountDetailsFragmentModule module, Provider<AccountDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AndroidUiComponent get() {
    return provideAndroidUiComponent(module, fragmentProvider.get());
  }

  public static AccountDetailsFragmentModule_ProvideAndroidUiComponentFactory create(
      AccountDetailsFragmentModule module, Provider<AccountDetailsFragment> fragmentProvider) {
    return new AccountDetailsFragmentModule_ProvideAndroidUiComponentFactory(module, fragmentProvider);
  }

  public static AndroidUiComponent provideAndroidUiComponent(AccountDetailsFragmentModule instance,
      AccountDetailsFragment accountDetailsFragment) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message;
    // otherwise the value is returned as is.
    return Preconditions.checkNotNull(instance.provideAndroidUiComponent(accountDetailsFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
