/*
 * Obtains InAppPurchaseOfflineOperations by passing the InAppPurchaseOperationsFactory from its
 * provider to AccountDetailsFragmentModule.provideInAppPurchaseOfflineOperations. The module
 * object is held from construction, and each get() reads the provider again and calls the module
 * method again. The result goes through a null check in the static wrapper before it is handed
 * back.
 */
package com.ralleria.android.neutron.account.internal.dagger;

import com.ralleria.android.auth.inapppurchase.api.InAppPurchaseOfflineOperations;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountDetailsFragmentModule_ProvideInAppPurchaseOfflineOperationsFactory implements Factory<InAppPurchaseOfflineOperations> {
  private final AccountDetailsFragmentModule module;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  public AccountDetailsFragmentModule_ProvideInAppPurchaseOfflineOperationsFactory(
      AccountDetailsFragmentModule module,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    this.module = module;
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
  }

  @Override
  public InAppPurchaseOfflineOperations get() {
    // Each call goes back to the module; no operations object is kept between calls.
    return provideInAppPurchaseOfflineOperations(module, inAppPurchaseOperationsFactoryProvider.get());
  }

  public static AccountDetailsFragmentModule_ProvideInAppPurchaseOfflineOperationsFactory create(
      AccountDetailsFragmentModule module,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    return new AccountDetailsFragmentModule_ProvideInAppPurchaseOfflineOperationsFactory(module, inAppPurchaseOperationsFactoryProvider);
  }

  public static InAppPurchaseOfflineOperations provideInAppPurchaseOfflineOperations(
      AccountDetailsFragmentModule instance,
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory) {
    // checkNotNull throws a NullPointerException with the quoted message when the module returns
    // null, so a caller never sees null from this factory.
    return Preconditions.checkNotNull(instance.provideInAppPurchaseOfflineOperations(inAppPurchaseOperationsFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
