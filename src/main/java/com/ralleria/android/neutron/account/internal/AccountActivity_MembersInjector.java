/*
 * Fills the two injected fields of an AccountActivity from providers held since construction.
 * injectMembers pulls one value from each provider and assigns it through a static setter, the
 * dispatching injector first and the navigator second. The static setters can also be called
 * directly with ready values, skipping the providers.
 */
package com.ralleria.android.neutron.account.internal;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AccountFragmentNavigator> navigatorProvider;

  public AccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountFragmentNavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<AccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountFragmentNavigator> navigatorProvider) {
    return new AccountActivity_MembersInjector(androidInjectorProvider, navigatorProvider);
  }

  /**
   * Each call invokes get() on both providers, so whether repeated injections share objects
   * depends on how those providers are scoped; a null instance fails with NullPointerException at
   * the first field write.
   */
  @Override
  public void injectMembers(AccountActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectAndroidInjector(AccountActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectNavigator(AccountActivity instance,
      AccountFragmentNavigator navigator) {
    instance.navigator = navigator;
  }
}
