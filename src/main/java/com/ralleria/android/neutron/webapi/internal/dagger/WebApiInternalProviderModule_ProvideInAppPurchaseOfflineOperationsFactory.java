/*
 * Supplies InAppPurchaseOfflineOperations by handing an InAppPurchasePlugin, fetched through a
 * Provider, to WebApiInternalProviderModule.provideInAppPurchaseOfflineOperations. It takes the
 * same plugin input as the InAppPurchaseOperations factory but calls a different module method for
 * a different result type.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations;
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvideInAppPurchaseOfflineOperationsFactory implements Factory<InAppPurchaseOfflineOperations> {
  private final WebApiInternalProviderModule module;

  private final Provider<InAppPurchasePlugin> inAppPurchasePluginProvider;

  public WebApiInternalProviderModule_ProvideInAppPurchaseOfflineOperationsFactory(
      WebApiInternalProviderModule module,
      Provider<InAppPurchasePlugin> inAppPurchasePluginProvider) {
    this.module = module;
    this.inAppPurchasePluginProvider = inAppPurchasePluginProvider;
  }

  @Override
  public InAppPurchaseOfflineOperations get() {
    // One plugin lookup and one module call per get(); whether the plugin instance is shared is up
    // to its Provider.
    return provideInAppPurchaseOfflineOperations(module, inAppPurchasePluginProvider.get());
  }

  public static WebApiInternalProviderModule_ProvideInAppPurchaseOfflineOperationsFactory create(
      WebApiInternalProviderModule module,
      Provider<InAppPurchasePlugin> inAppPurchasePluginProvider) {
    return new WebApiInternalProviderModule_ProvideInAppPurchaseOfflineOperationsFactory(module, inAppPurchasePluginProvider);
  }

  public static InAppPurchaseOfflineOperations provideInAppPurchaseOfflineOperations(
      WebApiInternalProviderModule instance, InAppPurchasePlugin inAppPurchasePlugin) {
    // Throws a NullPointerException with this message if the module method yields null, so the
    // injected offline operations are never null.
    return Preconditions.checkNotNull(instance.provideInAppPurchaseOfflineOperations(inAppPurchasePlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
