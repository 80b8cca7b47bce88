/*
 * Obtains the AuthUiNavigator for the account details screen from
 * AccountDetailsFragmentModule.provideAuthUiNavigator, giving it the AccountDetailsFragment and an
 * AuthUiNavigatorFactory read from two providers. The module instance is fixed when the factory is
 * built. On each call, get() reads both providers again and then calls the module method through
 * the static wrapper, which refuses a null result.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.neutron.account.internal.details.AccountDetailsFragment;
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigator;
import com.ralleria.android.neutron.modulesapi.auth.ui.AuthUiNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsFragmentModule_ProvideAuthUiNavigatorFactory implements Factory<AuthUiNavigator> {
  private final AccountDetailsFragmentModule module;

  private final Provider<AccountDetailsFragment> fragmentProvider;

  private final Provider<AuthUiNavigatorFactory> authUiNavigatorFactoryProvider;

  public AccountDetailsFragmentModule_ProvideAuthUiNavigatorFactory(
      AccountDetailsFragmentModule module, Provider<AccountDetailsFragment> fragmentProvider,
      Provider<AuthUiNavigatorFactory> authUiNavigatorFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.authUiNavigatorFactoryProvider = authUiNavigatorFactoryProvider;
  }

  @Override
  public AuthUiNavigator get() {
    // The fragment is read before the navigator factory, matching the module method's parameter
    // order.
    return provideAuthUiNavigator(module, fragmentProvider.get(), authUiNavigatorFactoryProvider.get());
  }

  public static AccountDetailsFragmentModule_ProvideAuthUiNavigatorFactory create(
      AccountDetailsFragmentModule module, Provider<AccountDetailsFragment> fragmentProvider,
      Provider<AuthUiNavigatorFactory> authUiNavigatorFactoryProvider) {
    return new AccountDetailsFragmentModule_ProvideAuthUiNavigatorFactory(module, fragmentProvider, authUiNavigatorFactoryProvider);
  }

  public static AuthUiNavigator provideAuthUiNavigator(AccountDetailsFragmentModule instance,
      AccountDetailsFragment accountDetailsFragment, AuthUiNavigatorFactory authUiNavigatorFactory) {
    // A null navigator from the module makes checkNotNull throw a NullPointerException with this
    // message rather than returning it.
    return Preconditions.checkNotNull(instance.provideAuthUiNavigator(accountDetailsFragment, authUiNavigatorFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
