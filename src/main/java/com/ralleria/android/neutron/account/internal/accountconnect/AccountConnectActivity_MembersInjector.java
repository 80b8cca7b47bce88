/*
 * Fills the three injected fields of an AccountConnectActivity from providers stored at
 * construction: the dispatching Android injector, the screen navigator and the content navigation
 * controller. injectMembers pulls one value from each provider in that order and assigns it
 * through a matching static setter. The setters can also be called directly with ready values,
 * skipping the providers.
 */
package com.ralleria.android.neutron.account.internal.accountconnect;

import com.ralleria.android.neutron.modulesapi.core.ContentNavigationController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountConnectActivity_MembersInjector implements MembersInjector<AccountConnectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AccountConnectScreenNavigator> screenNavigatorProvider;

  private final Provider<ContentNavigationController> contentNavigationControllerProvider;

  public AccountConnectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountConnectScreenNavigator> screenNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenNavigatorProvider = screenNavigatorProvider;
    this.contentNavigationControllerProvider = contentNavigationControllerProvider;
  }

  public static MembersInjector<AccountConnectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AccountConnectScreenNavigator> screenNavigatorProvider,
      Provider<ContentNavigationController> contentNavigationControllerProvider) {
    return new AccountConnectActivity_MembersInjector(androidInjectorProvider, screenNavigatorProvider, contentNavigationControllerProvider);
  }

  /**
   * Each provider's get() runs right before its field is set. If a provider throws, for example
   * the screen navigator one, the earlier fields are already assigned and the later ones stay
   * unset. A null instance fails with NullPointerException at the first write.
   */
  @Override
  public void injectMembers(AccountConnectActivity instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectScreenNavigator(instance, screenNavigatorProvider.get());
    injectContentNavigationController(instance, contentNavigationControllerProvider.get());
  }

  public static void injectAndroidInjector(AccountConnectActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Plain field assignment with no null check, so a null navigator passed here is stored as is.
   */
  public static void injectScreenNavigator(AccountConnectActivity instance,
      AccountConnectScreenNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }

  /**
   * Like the other setters, this writes the field directly, so the activity's field must be
   * visible from this package.
   */
  public static void injectContentNavigationController(AccountConnectActivity instance,
      ContentNavigationController contentNavigationController) {
    instance.contentNavigationController = contentNavigationController;
  }
}
