/*
 * Supplies RestorePurchasesAction instances for injection from a JS executor, in-app purchase
 * operations, a purchase error model mapper and an entity flattener factory, the same four
 * dependencies the subscription options factory takes. The providers are stored once by the
 * constructor or create. Each get call resolves all four and forwards them through newInstance to
 * the action's constructor.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations;
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePurchasesAction_Factory implements Factory<RestorePurchasesAction> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider;

  private final Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  public RestorePurchasesAction_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.inAppPurchaseOperationsProvider = inAppPurchaseOperationsProvider;
    this.inAppPurchaseErrorModelMapperProvider = inAppPurchaseErrorModelMapperProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
  }

  @Override
  public RestorePurchasesAction get() {
    // Each call resolves every provider again and constructs a new action; a provider that throws
    // stops the call before construction.
    return newInstance(jsExecutorProvider.get(), inAppPurchaseOperationsProvider.get(), inAppPurchaseErrorModelMapperProvider.get(), entityFlattenerFactoryProvider.get());
  }

  public static RestorePurchasesAction_Factory create(Provider<JsExecutor> jsExecutorProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    return new RestorePurchasesAction_Factory(jsExecutorProvider, inAppPurchaseOperationsProvider, inAppPurchaseErrorModelMapperProvider, entityFlattenerFactoryProvider);
  }

  /**
   * Builds the action from ready values without provider lookups; the argument order is the
   * constructor's and has to stay aligned with it.
   */
  public static RestorePurchasesAction newInstance(JsExecutor jsExecutor,
      InAppPurchaseOperations inAppPurchaseOperations,
      WebInAppPurchaseErrorModelMapper inAppPurchaseErrorModelMapper,
      EntityFlattener.Factory entityFlattenerFactory) {
    return new RestorePurchasesAction(jsExecutor, inAppPurchaseOperations, inAppPurchaseErrorModelMapper, entityFlattenerFactory);
  }
}
