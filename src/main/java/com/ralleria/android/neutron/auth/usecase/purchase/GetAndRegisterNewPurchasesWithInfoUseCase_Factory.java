/*
 * Supplies GetAndRegisterNewPurchasesWithInfoUseCase to Dagger by combining two dependencies from
 * this same package: a GetAndRegisterNewPurchasesUseCase and a
 * GetSubscriptionsDetailsUseCaseFactory. Both arrive as Providers. get() resolves them in that
 * order, and newInstance() then passes them to the constructor positionally.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAndRegisterNewPurchasesWithInfoUseCase_Factory implements Factory<GetAndRegisterNewPurchasesWithInfoUseCase> {
  private final Provider<GetAndRegisterNewPurchasesUseCase> getAndRegisterNewPurchasesUseCaseProvider;

  /**
   * Resolving this provider yields a GetSubscriptionsDetailsUseCaseFactory object, which the use
   * case receives as is rather than any result it produces.
   */
  private final Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider;

  public GetAndRegisterNewPurchasesWithInfoUseCase_Factory(
      Provider<GetAndRegisterNewPurchasesUseCase> getAndRegisterNewPurchasesUseCaseProvider,
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider) {
    this.getAndRegisterNewPurchasesUseCaseProvider = getAndRegisterNewPurchasesUseCaseProvider;
    this.getSubscriptionsDetailsUseCaseFactoryProvider = getSubscriptionsDetailsUseCaseFactoryProvider;
  }

  @Override
  public GetAndRegisterNewPurchasesWithInfoUseCase get() {
    // Arguments are evaluated left to right, so GetAndRegisterNewPurchasesUseCase is resolved
    // before GetSubscriptionsDetailsUseCaseFactory. If the first lookup throws, the second is
    // never attempted, and no use case is built.
    return newInstance(getAndRegisterNewPurchasesUseCaseProvider.get(), getSubscriptionsDetailsUseCaseFactoryProvider.get());
  }

  public static GetAndRegisterNewPurchasesWithInfoUseCase_Factory create(
      Provider<GetAndRegisterNewPurchasesUseCase> getAndRegisterNewPurchasesUseCaseProvider,
      Provider<GetSubscriptionsDetailsUseCaseFactory> getSubscriptionsDetailsUseCaseFactoryProvider) {
    return new GetAndRegisterNewPurchasesWithInfoUseCase_Factory(getAndRegisterNewPurchasesUseCaseProvider, getSubscriptionsDetailsUseCaseFactoryProvider);
  }

  /**
   * Lets a caller that already holds both dependencies skip the providers. The parameter order
   * here matches get() and the constructor.
   */
  public static GetAndRegisterNewPurchasesWithInfoUseCase newInstance(
      GetAndRegisterNewPurchasesUseCase getAndRegisterNewPurchasesUseCase,
      GetSubscriptionsDetailsUseCaseFactory getSubscriptionsDetailsUseCaseFactory) {
    return new GetAndRegisterNewPurchasesWithInfoUseCase(getAndRegisterNewPurchasesUseCase, getSubscriptionsDetailsUseCaseFactory);
  }
}
