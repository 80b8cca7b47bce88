/*
 * Creates GetSubscriberInfoUseCase objects for Dagger from an AuthCheckInfoRepository, a
 * SubscriptionLengthCalculator, an InAppPurchaseOperationsFactory and a
 * GetSubscriptionsDetailsUseCaseFactory. create and the constructor only store the providers, so
 * none of these is built until get runs. Each get call resolves all four in constructor order and
 * passes them to newInstance, which calls the GetSubscriberInfoUseCase constructor directly.
 * newInstance is also the entry point for callers that already hold the four values.
 */
package com.ralleria.android.neutron.helpshift.internal.usecase;

import com.ralleria.android.neutron.auth.usecase.purchase.GetSubscriptionsDetailsUseCaseFactory;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriberInfoUseCase_Factory implements Factory<GetSubscriberInfoUseCase> {
  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<SubscriptionLengthCalculator> subscriptionLengthCalculatorProvider;

  /**
   * Purchase operations and subscription details are supplied as factory objects rather than
   * finished instances. This class passes those factory objects on unchanged.
   */
  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  private final Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider;

  public GetSubscriberInfoUseCase_Factory(
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<SubscriptionLengthCalculator> subscriptionLengthCalculatorProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider) {
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.subscriptionLengthCalculatorProvider = subscriptionLengthCalculatorProvider;
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
    this.getSubscriptionsDetailsUseCaseFactoryProvider = getSubscriptionsDetailsUseCaseFactoryProvider;
  }

  @Override
  public GetSubscriberInfoUseCase get() {
    // Resolution order is repository, calculator, purchase operations factory, then details
    // factory. If one provider throws, the later ones are never asked.
    return newInstance(authCheckInfoRepositoryProvider.get(), subscriptionLengthCalculatorProvider.get(), inAppPurchaseOperationsFactoryProvider.get(), getSubscriptionsDetailsUseCaseFactoryProvider.get());
  }

  public static GetSubscriberInfoUseCase_Factory create(
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<SubscriptionLengthCalculator> subscriptionLengthCalculatorProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider,
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider) {
    return new GetSubscriberInfoUseCase_Factory(authCheckInfoRepositoryProvider, subscriptionLengthCalculatorProvider, inAppPurchaseOperationsFactoryProvider, getSubscriptionsDetailsUseCaseFactoryProvider);
  }

  public static GetSubscriberInfoUseCase newInstance(
      AuthCheckInfoRepository authCheckInfoRepository,
      SubscriptionLengthCalculator subscriptionLengthCalculator,
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory,
      GetSubscriptionsDetailsUseCaseFactory getSubscriptionsDetailsUseCaseFactory) {
    // The values reach the constructor positionally, with no null checks at this level.
    return new GetSubscriberInfoUseCase(authCheckInfoRepository, subscriptionLengthCalculator, inAppPurchaseOperationsFactory, getSubscriptionsDetailsUseCaseFactory);
  }
}
