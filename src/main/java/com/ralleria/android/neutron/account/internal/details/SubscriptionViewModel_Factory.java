/*
 * Supplies SubscriptionViewModel instances from four providers: AuthRoadblockConfigValueProvider,
 * AndroidUiComponentFactory, ManageSubscriptionAvailableUseCase and
 * InAppPurchaseOperationsFactory. The constructor and create only store the providers. get
 * resolves all four in field order on every call and passes them to newInstance, which alone
 * invokes the view model constructor. No instance is kept, so repeated get calls create separate
 * view models.
 */
package com.ralleria.android.neutron.account.internal.details;

import com.ralleria.android.auth.api.base.androidui.AndroidUiComponentFactory;
import com.ralleria.android.neutron.auth.usecase.config.AuthRoadblockConfigValueProvider;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider;

  private final Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider;

  private final Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  public SubscriptionViewModel_Factory(
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    this.roadblockConfigValueProvider = roadblockConfigValueProvider;
    this.androidUiComponentFactoryProvider = androidUiComponentFactoryProvider;
    this.manageSubscriptionAvailableUseCaseProvider = manageSubscriptionAvailableUseCaseProvider;
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
  }

  /**
   * Asks the providers in this order: roadblock config, UI component factory, subscription
   * availability, purchase operations. An exception from one provider means the later ones are
   * never asked and no view model is built.
   */
  @Override
  public SubscriptionViewModel get() {
    return newInstance(roadblockConfigValueProvider.get(), androidUiComponentFactoryProvider.get(), manageSubscriptionAvailableUseCaseProvider.get(), inAppPurchaseOperationsFactoryProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping exactly the given providers; nothing is checked
   * until get runs.
   */
  public static SubscriptionViewModel_Factory create(
      Provider<AuthRoadblockConfigValueProvider> roadblockConfigValueProvider,
      Provider<AndroidUiComponentFactory> androidUiComponentFactoryProvider,
      Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    return new SubscriptionViewModel_Factory(roadblockConfigValueProvider, androidUiComponentFactoryProvider, manageSubscriptionAvailableUseCaseProvider, inAppPurchaseOperationsFactoryProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies without touching any provider.
   * Parameter order matches the SubscriptionViewModel constructor.
   */
  public static SubscriptionViewModel newInstance(
      AuthRoadblockConfigValueProvider roadblockConfigValue,
      AndroidUiComponentFactory androidUiComponentFactory,
      ManageSubscriptionAvailableUseCase manageSubscriptionAvailableUseCase,
      InAppPurchaseOperationsFactory inAppPurchaseOperationsFactory) {
    return new SubscriptionViewModel(roadblockConfigValue, androidUiComponentFactory, manageSubscriptionAvailableUseCase, inAppPurchaseOperationsFactory);
  }
}
