/*
 * Supplies SubscriptionsMigrator objects built around an InAppPurchaseOperationsFactory, which
 * arrives through a Provider. create stores that provider, and get resolves it and hands it to
 * newInstance. Construction therefore happens in one place, whichever entry point is used.
 */
package com.ralleria.android.neutron.core.splash.migration;

import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionsMigrator_Factory implements Factory<SubscriptionsMigrator> {
  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  public SubscriptionsMigrator_Factory(
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
  }

  @Override
  public SubscriptionsMigrator get() {
    // Nothing is cached here. Each get call resolves the provider again and constructs a new
    // migrator.
    return newInstance(inAppPurchaseOperationsFactoryProvider.get());
  }

  public static SubscriptionsMigrator_Factory create(
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    return new SubscriptionsMigrator_Factory(inAppPurchaseOperationsFactoryProvider);
  }

  public static SubscriptionsMigrator newInstance(
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory) {
    return new SubscriptionsMigrator(inAppPurchaseOperationsFactory);
  }
}
