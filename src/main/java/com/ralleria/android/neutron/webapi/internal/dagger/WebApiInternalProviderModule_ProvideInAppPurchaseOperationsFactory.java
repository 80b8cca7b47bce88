/*
 * Supplies InAppPurchaseOperations built by
 * WebApiInternalProviderModule.provideInAppPurchaseOperations from an InAppPurchasePlugin taken
 * from a Provider. The flow runs from get() to the static provideInAppPurchaseOperations to the
 * module, with a null check on the way out.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOperations;
import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvideInAppPurchaseOperationsFactory implements Factory<InAppPurchaseOperations> {
  private final WebApiInternalProviderModule module;

  /**
   * Not resolved at construction; the plugin is requested only when get() runs.
   */
  private final Provider<InAppPurchasePlugin> inAppPurchasePluginProvider;

  public WebApiInternalProviderModule_ProvideInAppPurchaseOperationsFactory(
      WebApiInternalProviderModule module,
      Provider<InAppPurchasePlugin> inAppPurchasePluginProvider) {
    this.module = module;
    this.inAppPurchasePluginProvider = inAppPurchasePluginProvider;
  }

  @Override
  public InAppPurchaseOperations get() {
    return provideInAppPurchaseOperations(module, inAppPurchasePluginProvider.get());
  }

  public static WebApiInternalProviderModule_ProvideInAppPurchaseOperationsFactory create(
      WebApiInternalProviderModule module,
      Provider<InAppPurchasePlugin> inAppPurchasePluginProvider) {
    // Stores its two arguments exactly as the constructor does.
    return new WebApiInternalProviderModule_ProvideInAppPurchaseOperationsFactory(module, inAppPurchasePluginProvider);
  }

  public static InAppPurchaseOperations provideInAppPurchaseOperations(
      WebApiInternalProviderModule instance, InAppPurchasePlugin inAppPurchasePlugin) {
    // A null result from the module is turned into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInAppPurchaseOperations(inAppPurchasePlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
