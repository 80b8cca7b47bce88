/*
 * Builds AccountDetailsSectionViewModel objects for Dagger from three injected Providers, for the
 * purchase operations factory, the roadblock config and the auth provider use case. The
 * constructor and create only store the Providers. Nothing is resolved until get(), which reads
 * all three and passes them to newInstance, where the view model constructor is called.
 */
package com.ralleria.android.neutron.settings.grownups.internal.account;

import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.GetAuthProviderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsSectionViewModel_Factory implements Factory<AccountDetailsSectionViewModel> {
  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  private final Provider<AuthRoadblockConfigValueProvider> authRoadblockConfigValueProvider;

  private final Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider;

  public AccountDetailsSectionViewModel_Factory(
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<AuthRoadblockConfigValueProvider> authRoadblockConfigValueProvider,
      Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider) {
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
    this.authRoadblockConfigValueProvider = authRoadblockConfigValueProvider;
    this.getAuthProviderUseCaseProvider = getAuthProviderUseCaseProvider;
  }

  @Override
  public AccountDetailsSectionViewModel get() {
    // Each call resolves the three Providers in constructor order (purchase factory, roadblock
    // config, then auth provider use case) and builds a new view model with new, so two calls give
    // two distinct view models.
    return newInstance(inAppPurchaseOperationsFactoryProvider.get(), authRoadblockConfigValueProvider.get(), getAuthProviderUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor: it stores the Providers and resolves none of them until get()
   * runs.
   */
  public static AccountDetailsSectionViewModel_Factory create(
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<AuthRoadblockConfigValueProvider> authRoadblockConfigValueProvider,
      Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider) {
    return new AccountDetailsSectionViewModel_Factory(inAppPurchaseOperationsFactoryProvider, authRoadblockConfigValueProvider, getAuthProviderUseCaseProvider);
  }

  public static AccountDetailsSectionViewModel newInstance(
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory,
      AuthRoadblockConfigValueProvider authRoadblockConfigValueProvider,
      GetAuthProviderUseCase getAuthProviderUseCase) {
    // Lets a caller that already holds all three dependencies build the view model without any
    // Provider lookup; the argument order mirrors the constructor's.
    return new AccountDetailsSectionViewModel(inAppPurchaseOperationsFactory, authRoadblockConfigValueProvider, getAuthProviderUseCase);
  }
}
