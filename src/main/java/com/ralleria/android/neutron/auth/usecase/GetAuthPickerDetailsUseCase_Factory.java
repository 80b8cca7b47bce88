/*
 * Builds GetAuthPickerDetailsUseCase objects from three dependencies: a
 * GetSubscriptionsDetailsUseCaseFactory, an InAppPurchaseOperationsFactory and a
 * GetTopMvpdsDetailsUseCase. get resolves all three providers and routes through newInstance, so
 * the constructor is called from one place only; create just wraps the providers. It can serve as
 * the GetAuthPickerDetailsUseCase provider taken by
 * WinbackSubscriptionViewModel_AssistedFactory_Factory.
 */
package com.ralleria.android.neutron.auth.usecase;

import com.ralleria.android.neutron.auth.usecase.providers.GetTopMvpdsDetailsUseCase;
import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAuthPickerDetailsUseCase_Factory implements Factory<GetAuthPickerDetailsUseCase> {
  private final Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  /**
   * The field is named topMvpdDetailsUseCaseProvider but holds a Provider of
   * GetTopMvpdsDetailsUseCase; the two names differ in spelling only.
   */
  private final Provider<GetTopMvpdsDetailsUseCase> topMvpdDetailsUseCaseProvider;

  public GetAuthPickerDetailsUseCase_Factory(
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<GetTopMvpdsDetailsUseCase> topMvpdDetailsUseCaseProvider) {
    this.getSubscriptionsDetailsUseCaseFactoryProvider = getSubscriptionsDetailsUseCaseFactoryProvider;
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
    this.topMvpdDetailsUseCaseProvider = topMvpdDetailsUseCaseProvider;
  }

  @Override
  public GetAuthPickerDetailsUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in field order. A new use
    // case is built on every call, and nothing is cached here.
    return newInstance(getSubscriptionsDetailsUseCaseFactoryProvider.get(), inAppPurchaseOperationsFactoryProvider.get(), topMvpdDetailsUseCaseProvider.get());
  }

  public static GetAuthPickerDetailsUseCase_Factory create(
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<GetTopMvpdsDetailsUseCase> topMvpdDetailsUseCaseProvider) {
    return new GetAuthPickerDetailsUseCase_Factory(getSubscriptionsDetailsUseCaseFactoryProvider, inAppPurchaseOperationsFactoryProvider, topMvpdDetailsUseCaseProvider);
  }

  /**
   * Passes its three arguments straight to the use case constructor in the same order; get relies
   * on this method as its only construction path.
   */
  public static GetAuthPickerDetailsUseCase newInstance(
      GetSubscriptionsDetailsUseCaseFactory getSubscriptionsDetailsUseCaseFactory,
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory,
      GetTopMvpdsDetailsUseCase topMvpdDetailsUseCase) {
    return new GetAuthPickerDetailsUseCase(getSubscriptionsDetailsUseCaseFactory, inAppPurchaseOperationsFactory, topMvpdDetailsUseCase);
  }
}
