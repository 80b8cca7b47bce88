/*
 * Dagger factory for WebInAppPurchaseErrorModelMapper, which has no dependencies. create always
 * returns one shared factory, yet get and newInstance build a new mapper on each call.
 */
package com.ralleria.android.neutron.webapi.internal.subscription;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebInAppPurchaseErrorModelMapper_Factory implements Factory<WebInAppPurchaseErrorModelMapper> {
  private static final WebInAppPurchaseErrorModelMapper_Factory INSTANCE = new WebInAppPurchaseErrorModelMapper_Factory();

  @Override
  public WebInAppPurchaseErrorModelMapper get() {
    return newInstance();
  }

  public static WebInAppPurchaseErrorModelMapper_Factory create() {
    return INSTANCE;
  }

  public static WebInAppPurchaseErrorModelMapper newInstance() {
    return new WebInAppPurchaseErrorModelMapper();
  }
}
