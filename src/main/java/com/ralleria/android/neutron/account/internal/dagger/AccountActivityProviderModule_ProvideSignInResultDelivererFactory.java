/*
 * Obtains a SignInResultDeliverer from AccountActivityProviderModule by feeding its
 * provideSignInResultDeliverer method the AccountActivity and IntentFactory read from two
 * providers. The module object is fixed at construction, while the providers are read again
 * whenever get() is called. The static wrapper makes the module call and rejects a null result.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.sybenia.shared.android.util.intent.IntentFactory;
import com.ralleria.android.neutron.account.internal.AccountActivity;
import com.ralleria.android.neutron.account.internal.SignInResultDeliverer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivityProviderModule_ProvideSignInResultDelivererFactory implements Factory<SignInResultDeliverer> {
  private final AccountActivityProviderModule module;

  private final Provider<AccountActivity> activityProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public AccountActivityProviderModule_ProvideSignInResultDelivererFactory(
      AccountActivityProviderModule module, Provider<AccountActivity> activityProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public SignInResultDeliverer get() {
    // The activity is read before the intent factory, and both reach the module in that order.
    return provideSignInResultDeliverer(module, activityProvider.get(), intentFactoryProvider.get());
  }

  public static AccountActivityProviderModule_ProvideSignInResultDelivererFactory create(
      AccountActivityProviderModule module, Provider<AccountActivity> activityProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new AccountActivityProviderModule_ProvideSignInResultDelivererFactory(module, activityProvider, intentFactoryProvider);
  }

  public static SignInResultDeliverer provideSignInResultDeliverer(
      AccountActivityProviderModule instance, AccountActivity activity, IntentFactory intentFactory) {
    // checkNotNull turns a null from the module into a NullPointerException with the quoted
    // message, so a missing deliverer fails here rather than at its first use.
    return Preconditions.checkNotNull(instance.provideSignInResultDeliverer(activity, intentFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
