/*
 * Assembles GetWinbackSubscriptionScreenDataUseCaseImpl from four collaborators: the in-app
 * purchase operations factory, the subscription details use case factory, and the account title
 * and winback screen use cases that the other factories in this package build. The constructor and
 * create only keep the four providers, and nothing is resolved until get. That method pulls one
 * value from each provider and forwards them to newInstance. The factory therefore holds no built
 * object, and each get yields a new use case.
 */
package com.ralleria.android.neutron.auth.usecase.winback;

import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWinbackSubscriptionScreenDataUseCaseImpl_Factory implements Factory<GetWinbackSubscriptionScreenDataUseCaseImpl> {
  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  private final Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider;

  private final Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider;

  private final Provider<GetScreenForWinbackUseCase> getScreenForWinbackUseCaseProvider;

  /**
   * None of the providers is called here, so building the factory does not trigger building its
   * dependencies.
   */
  public GetWinbackSubscriptionScreenDataUseCaseImpl_Factory(
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider,
      Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider,
      Provider<GetScreenForWinbackUseCase> getScreenForWinbackUseCaseProvider) {
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
    this.getSubscriptionsDetailsUseCaseFactoryProvider = getSubscriptionsDetailsUseCaseFactoryProvider;
    this.getAccountTitleUseCaseProvider = getAccountTitleUseCaseProvider;
    this.getScreenForWinbackUseCaseProvider = getScreenForWinbackUseCaseProvider;
  }

  @Override
  public GetWinbackSubscriptionScreenDataUseCaseImpl get() {
    // The providers are asked in argument order, purchase operations first and winback screen
    // last. newInstance passes the values by position, and because the four types differ, a call
    // with the arguments out of order does not compile.
    return newInstance(inAppPurchaseOperationsFactoryProvider.get(), getSubscriptionsDetailsUseCaseFactoryProvider.get(), getAccountTitleUseCaseProvider.get(), getScreenForWinbackUseCaseProvider.get());
  }

  public static GetWinbackSubscriptionScreenDataUseCaseImpl_Factory create(
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider,
      Provider<GetAccountTitleUseCase> getAccountTitleUseCaseProvider,
      Provider<GetScreenForWinbackUseCase> getScreenForWinbackUseCaseProvider) {
    return new GetWinbackSubscriptionScreenDataUseCaseImpl_Factory(inAppPurchaseOperationsFactoryProvider, getSubscriptionsDetailsUseCaseFactoryProvider, getAccountTitleUseCaseProvider, getScreenForWinbackUseCaseProvider);
  }

  /**
   * Lets callers that already hold the four values skip the providers.
   */
  public static GetWinbackSubscriptionScreenDataUseCaseImpl newInstance(
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory,
      GetSubscriptionsDetailsUseCaseFactory getSubscriptionsDetailsUseCaseFactory,
      GetAccountTitleUseCase getAccountTitleUseCase,
      GetScreenForWinbackUseCase getScreenForWinbackUseCase) {
    return new GetWinbackSubscriptionScreenDataUseCaseImpl(inAppPurchaseOperationsFactory, getSubscriptionsDetailsUseCaseFactory, getAccountTitleUseCase, getScreenForWinbackUseCase);
  }
}
