/*
 * Supplies GetSubscriptionOptionsActionFactory objects for injection from a JS executor, in-app
 * purchase operations, a purchase error model mapper and an entity flattener factory. The four
 * providers are stored once. Each get call resolves all four and passes them through newInstance
 * to the constructor. It needs the same four dependencies as the restore purchases factory, and
 * the buy subscription factory needs these plus an activity and an analytics listener.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations;
import com.ralleria.android.auth.internal.base.parsing.boundary.EntityFlattener;
import com.ralleria.android.neutron.webapi.internal.jsexecutor.JsExecutor;
import com.ralleria.android.neutron.webapi.internal.subscription.WebInAppPurchaseErrorModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionOptionsActionFactory_Factory implements Factory<GetSubscriptionOptionsActionFactory> {
  private final Provider<JsExecutor> jsExecutorProvider;

  private final Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider;

  private final Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider;

  private final Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider;

  public GetSubscriptionOptionsActionFactory_Factory(Provider<JsExecutor> jsExecutorProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    this.jsExecutorProvider = jsExecutorProvider;
    this.inAppPurchaseOperationsProvider = inAppPurchaseOperationsProvider;
    this.inAppPurchaseErrorModelMapperProvider = inAppPurchaseErrorModelMapperProvider;
    this.entityFlattenerFactoryProvider = entityFlattenerFactoryProvider;
  }

  @Override
  public GetSubscriptionOptionsActionFactory get() {
    // Resolves the providers in declaration order and builds a new object per call; a provider
    // that throws ends the call before anything is constructed.
    return newInstance(jsExecutorProvider.get(), inAppPurchaseOperationsProvider.get(), inAppPurchaseErrorModelMapperProvider.get(), entityFlattenerFactoryProvider.get());
  }

  public static GetSubscriptionOptionsActionFactory_Factory create(
      Provider<JsExecutor> jsExecutorProvider,
      Provider<InAppPurchaseOperations> inAppPurchaseOperationsProvider,
      Provider<WebInAppPurchaseErrorModelMapper> inAppPurchaseErrorModelMapperProvider,
      Provider<EntityFlattener.Factory> entityFlattenerFactoryProvider) {
    return new GetSubscriptionOptionsActionFactory_Factory(jsExecutorProvider, inAppPurchaseOperationsProvider, inAppPurchaseErrorModelMapperProvider, entityFlattenerFactoryProvider);
  }

  /**
   * Lets callers supply the four dependencies directly; the parameter order matches the
   * constructor and must be kept in step with it.
   */
  public static GetSubscriptionOptionsActionFactory newInstance(JsExecutor jsExecutor,
      InAppPurchaseOperations inAppPurchaseOperations,
      WebInAppPurchaseErrorModelMapper inAppPurchaseErrorModelMapper,
      EntityFlattener.Factory entityFlattenerFactory) {
    return new GetSubscriptionOptionsActionFactory(jsExecutor, inAppPurchaseOperations, inAppPurchaseErrorModelMapper, entityFlattenerFactory);
  }
}
