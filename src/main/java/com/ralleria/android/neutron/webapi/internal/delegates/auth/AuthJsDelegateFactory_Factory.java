/*
 * Supplies AuthJsDelegateFactory objects to Dagger from thirteen providers: a Lifecycle, nine auth
 * and subscription actions, InAppPurchaseOperations, and two action factories for subscription
 * options and MVPD authentication. The constructor and create only store the providers, and
 * nothing is resolved until get(). That method queries all thirteen in field order and passes the
 * results by position to the AuthJsDelegateFactory constructor. newInstance repeats the
 * constructor call for callers that hold the values directly. No result is cached, so each get()
 * yields a new object built from whatever the providers return at that moment.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth;

import androidx.lifecycle.Lifecycle;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.BuySubscriptionAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CanUnsubscribeAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.CheckAccessStatusAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetAccessTokenAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetRefreshedAccessTokenAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.GetSubscriptionOptionsActionFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.IsAuthorizedAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.IsLoggedInAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.ManageSubscriptionAction;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.MvpdAuthenticationActionFactory;
import com.ralleria.android.neutron.webapi.internal.delegates.auth.action.RestorePurchasesAction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthJsDelegateFactory_Factory implements Factory<AuthJsDelegateFactory> {
  /**
   * Apart from the two action factories, this Lifecycle provider and the purchase operations
   * provider are the only ones not typed as an action.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<IsAuthorizedAction> isAuthorizedActionProvider;

  private final Provider<IsLoggedInAction> isLoggedInActionProvider;

  private final Provider<GetAccessTokenAction> getAccessTokenActionProvider;

  /**
   * Kept separate from the plain access-token provider above it; both are resolved on every get()
   * and passed as distinct arguments.
   */
  private final Provider<GetRefreshedAccessTokenAction> getRefreshedAccessTokenActionProvider;

  private final Provider<CheckAccessStatusAction> checkAccessStatusActionProvider;

  private final Provider<BuySubscriptionAction> buySubscriptionActionProvider;

  private final Provider<RestorePurchasesAction> restorePurchasesActionProvider;

  /**
   * Unlike its neighbours, this provider supplies an operations object rather than an action, and
   * it sits ninth in every argument list below.
   */
  private final Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider;

  private final Provider<ManageSubscriptionAction> manageSubscriptionActionProvider;

  /**
   * This field and the next yield factories rather than finished actions, so AuthJsDelegateFactory
   * receives the factory objects themselves, not any action they might produce.
   */
  private final Provider<GetSubscriptionOptionsActionFactory> getSubscriptionOptionsActionFactoryProvider;

  private final Provider<MvpdAuthenticationActionFactory> mvpdAuthenticationActionFactoryProvider;

  private final Provider<CanUnsubscribeAction> canUnsubscribeActionProvider;

  /**
   * Only stores the thirteen providers. None is queried here, so building this factory forces no
   * dependency, and a null provider fails later, inside get().
   */
  public AuthJsDelegateFactory_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<IsAuthorizedAction> isAuthorizedActionProvider,
      Provider<IsLoggedInAction> isLoggedInActionProvider,
      Provider<GetAccessTokenAction> getAccessTokenActionProvider,
      Provider<GetRefreshedAccessTokenAction> getRefreshedAccessTokenActionProvider,
      Provider<CheckAccessStatusAction> checkAccessStatusActionProvider,
      Provider<BuySubscriptionAction> buySubscriptionActionProvider,
      Provider<RestorePurchasesAction> restorePurchasesActionProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<ManageSubscriptionAction> manageSubscriptionActionProvider,
      Provider<GetSubscriptionOptionsActionFactory> getSubscriptionOptionsActionFactoryProvider,
      Provider<MvpdAuthenticationActionFactory> mvpdAuthenticationActionFactoryProvider,
      Provider<CanUnsubscribeAction> canUnsubscribeActionProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.isAuthorizedActionProvider = isAuthorizedActionProvider;
    this.isLoggedInActionProvider = isLoggedInActionProvider;
    this.getAccessTokenActionProvider = getAccessTokenActionProvider;
    this.getRefreshedAccessTokenActionProvider = getRefreshedAccessTokenActionProvider;
    this.checkAccessStatusActionProvider = checkAccessStatusActionProvider;
    this.buySubscriptionActionProvider = buySubscriptionActionProvider;
    this.restorePurchasesActionProvider = restorePurchasesActionProvider;
    this.inAppPurchaseOperationsProvider = inAppPurchaseOperationsProvider;
    this.manageSubscriptionActionProvider = manageSubscriptionActionProvider;
    this.getSubscriptionOptionsActionFactoryProvider = getSubscriptionOptionsActionFactoryProvider;
    this.mvpdAuthenticationActionFactoryProvider = mvpdAuthenticationActionFactoryProvider;
    this.canUnsubscribeActionProvider = canUnsubscribeActionProvider;
  }

  @Override
  public AuthJsDelegateFactory get() {
    // Each call resolves every provider in one pass, from lifecycle through canUnsubscribe. If any
    // provider throws, the whole construction stops, the providers after it are never queried, and
    // no AuthJsDelegateFactory is returned.
    return new AuthJsDelegateFactory(lifecycleProvider.get(), isAuthorizedActionProvider.get(), isLoggedInActionProvider.get(), getAccessTokenActionProvider.get(), getRefreshedAccessTokenActionProvider.get(), checkAccessStatusActionProvider.get(), buySubscriptionActionProvider.get(), restorePurchasesActionProvider.get(), inAppPurchaseOperationsProvider.get(), manageSubscriptionActionProvider.get(), getSubscriptionOptionsActionFactoryProvider.get(), mvpdAuthenticationActionFactoryProvider.get(), canUnsubscribeActionProvider.get());
  }

  /**
   * Static counterpart of the constructor: it takes the same thirteen providers in the same order
   * and adds no logic of its own.
   */
  public static AuthJsDelegateFactory_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<IsAuthorizedAction> isAuthorizedActionProvider,
      Provider<IsLoggedInAction> isLoggedInActionProvider,
      Provider<GetAccessTokenAction> getAccessTokenActionProvider,
      Provider<GetRefreshedAccessTokenAction> getRefreshedAccessTokenActionProvider,
      Provider<CheckAccessStatusAction> checkAccessStatusActionProvider,
      Provider<BuySubscriptionAction> buySubscriptionActionProvider,
      Provider<RestorePurchasesAction> restorePurchasesActionProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<ManageSubscriptionAction> manageSubscriptionActionProvider,
      Provider<GetSubscriptionOptionsActionFactory> getSubscriptionOptionsActionFactoryProvider,
      Provider<MvpdAuthenticationActionFactory> mvpdAuthenticationActionFactoryProvider,
      Provider<CanUnsubscribeAction> canUnsubscribeActionProvider) {
    // All thirteen parameter types are distinct, so a reordered argument here or in the
    // constructor is a compile error rather than a silent mix-up.
    return new AuthJsDelegateFactory_Factory(lifecycleProvider, isAuthorizedActionProvider, isLoggedInActionProvider, getAccessTokenActionProvider, getRefreshedAccessTokenActionProvider, checkAccessStatusActionProvider, buySubscriptionActionProvider, restorePurchasesActionProvider, inAppPurchaseOperationsProvider, manageSubscriptionActionProvider, getSubscriptionOptionsActionFactoryProvider, mvpdAuthenticationActionFactoryProvider, canUnsubscribeActionProvider);
  }

  public static AuthJsDelegateFactory newInstance(Lifecycle lifecycle,
      IsAuthorizedAction isAuthorizedAction, IsLoggedInAction isLoggedInAction,
      GetAccessTokenAction getAccessTokenAction,
      GetRefreshedAccessTokenAction getRefreshedAccessTokenAction,
      CheckAccessStatusAction checkAccessStatusAction,
      BuySubscriptionAction buySubscriptionAction, RestorePurchasesAction restorePurchasesAction,
      InAppPurchaseOperations inAppPurchaseOperations,
      ManageSubscriptionAction manageSubscriptionAction,
      GetSubscriptionOptionsActionFactory getSubscriptionOptionsActionFactory,
      MvpdAuthenticationActionFactory mvpdAuthenticationActionFactory,
      CanUnsubscribeAction canUnsubscribeAction) {
    // Makes the same constructor call as get(), but the values arrive directly, so no provider is
    // consulted.
    return new AuthJsDelegateFactory(lifecycle, isAuthorizedAction, isLoggedInAction, getAccessTokenAction, getRefreshedAccessTokenAction, checkAccessStatusAction, buySubscriptionAction, restorePurchasesAction, inAppPurchaseOperations, manageSubscriptionAction, getSubscriptionOptionsActionFactory, mvpdAuthenticationActionFactory, canUnsubscribeAction);
  }
}
