/*
 * Builds BuySubscriptionAction objects for dependency injection from six providers: the activity,
 * an analytics event listener, the JS executor, in-app purchase operations, a purchase error model
 * mapper and an entity flattener factory. The constructor or create stores the providers, and
 * nothing is resolved until get runs. Each get call asks every provider for a value and hands the
 * six values to newInstance, which calls the action's constructor. The stored providers are the
 * only state kept between calls.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import android.app.Activity;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations;
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.integrationapi.analytics.AnalyticsEventListener;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuySubscriptionAction_Factory implements Factory<BuySubscriptionAction> {
  /**
   * Held for the factory's whole lifetime and queried anew on every get, so the activity passed on
   * is whatever this provider returns at that moment, not at construction time.
   */
  private final Provider<Activity> activityProvider;

  private final Provider<AnalyticsEventListener> analyticsEventListenerProvider;

  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider;

  private final Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  public BuySubscriptionAction_Factory(Provider<Activity> activityProvider,
      Provider<AnalyticsEventListener> analyticsEventListenerProvider,
      Provider<JsExecutor> jsExecutorProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    // Nothing is null-checked here; a null provider only fails later, with a NullPointerException,
    // when get calls it.
    this.activityProvider = activityProvider;
    this.analyticsEventListenerProvider = analyticsEventListenerProvider;
    this.jsExecutorProvider = jsExecutorProvider;
    this.inAppPurchaseOperationsProvider = inAppPurchaseOperationsProvider;
    this.inAppPurchaseErrorModelMapperProvider = inAppPurchaseErrorModelMapperProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
  }

  @Override
  public BuySubscriptionAction get() {
    // Providers are queried left to right in declaration order, and a provider that throws stops
    // the call before any action is built; the values are passed positionally, so their order must
    // match newInstance's parameter list.
    return newInstance(activityProvider.get(), analyticsEventListenerProvider.get(), jsExecutorProvider.get(), inAppPurchaseOperationsProvider.get(), inAppPurchaseErrorModelMapperProvider.get(), entityFlattenerFactoryProvider.get());
  }

  public static BuySubscriptionAction_Factory create(
      Provider<Activity> activityProvider,
      Provider<AnalyticsEventListener> analyticsEventListenerProvider,
      Provider<JsExecutor> jsExecutorProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    return new BuySubscriptionAction_Factory(activityProvider, analyticsEventListenerProvider, jsExecutorProvider, inAppPurchaseOperationsProvider, inAppPurchaseErrorModelMapperProvider, entityFlattenerFactoryProvider);
  }

  /**
   * Builds the action straight from ready values, with no provider lookup; arguments go into the
   * BuySubscriptionAction constructor in exactly this order.
   */
  public static BuySubscriptionAction newInstance(Activity activity,
      AnalyticsEventListener analyticsEventListener, JsExecutor jsExecutor,
      InAppPurchaseOperations inAppPurchaseOperations,
      WebInAppPurchaseErrorModelMapper inAppPurchaseErrorModelMapper,
      EntityFlattener.Factory entityFlattenerFactory) {
    return new BuySubscriptionAction(activity, analyticsEventListener, jsExecutor, inAppPurchaseOperations, inAppPurchaseErrorModelMapper, entityFlattenerFactory);
  }
}
