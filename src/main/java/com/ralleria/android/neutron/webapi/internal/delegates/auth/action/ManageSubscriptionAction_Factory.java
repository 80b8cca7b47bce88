/*
 * Supplies ManageSubscriptionAction instances for injection from two providers: offline in-app
 * purchase operations and the activity. Unlike the other purchase-related factories in this
 * package, it needs no JS executor. get resolves both and passes them to newInstance.
 */
package com.ralleria.android.neutron.webapi.internal.delegates.auth.action;

import android.app.Activity;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageSubscriptionAction_Factory implements Factory<ManageSubscriptionAction> {
  private final Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider;

  private final Provider<Activity> activityProvider;

  public ManageSubscriptionAction_Factory(
      Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider,
      Provider<Activity> activityProvider) {
    this.inAppPurchaseOfflineOperationsProvider = inAppPurchaseOfflineOperationsProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ManageSubscriptionAction get() {
    // Offline operations come first and the activity second, matching the action's constructor;
    // because the two types differ, swapping them would not compile.
    return newInstance(inAppPurchaseOfflineOperationsProvider.get(), activityProvider.get());
  }

  public static ManageSubscriptionAction_Factory create(
      Provider<InAppPurchaseOfflineOperations> inAppPurchaseOfflineOperationsProvider,
      Provider<Activity> activityProvider) {
    return new ManageSubscriptionAction_Factory(inAppPurchaseOfflineOperationsProvider, activityProvider);
  }

  public static ManageSubscriptionAction newInstance(
      InAppPurchaseOfflineOperations inAppPurchaseOfflineOperations, Activity activity) {
    return new ManageSubscriptionAction(inAppPurchaseOfflineOperations, activity);
  }
}
