/*
 * Supplies InAppPurchaseOperationsFactory to Dagger, passing it an InAppPurchasePlugin taken from
 * a Provider.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchasePlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppPurchaseOperationsFactory_Factory implements Factory<InAppPurchaseOperationsFactory> {
  /**
   * Kept as a Provider so the plugin is looked up only when get() runs, not when the factory is
   * created.
   */
  private final Provider<InAppPurchasePlugin> inAppPurchasePluginProvider;

  public InAppPurchaseOperationsFactory_Factory(
      Provider<InAppPurchasePlugin> inAppPurchasePluginProvider) {
    this.inAppPurchasePluginProvider = inAppPurchasePluginProvider;
  }

  @Override
  public InAppPurchaseOperationsFactory get() {
    // Each call resolves the plugin anew and constructs a separate InAppPurchaseOperationsFactory.
    // This class keeps no reference to either result.
    return newInstance(inAppPurchasePluginProvider.get());
  }

  public static InAppPurchaseOperationsFactory_Factory create(
      Provider<InAppPurchasePlugin> inAppPurchasePluginProvider) {
    return new InAppPurchaseOperationsFactory_Factory(inAppPurchasePluginProvider);
  }

  public static InAppPurchaseOperationsFactory newInstance(
      InAppPurchasePlugin inAppPurchasePlugin) {
    return new InAppPurchaseOperationsFactory(inAppPurchasePlugin);
  }
}
