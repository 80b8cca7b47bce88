/*
 * Builds ProviderSectionViewModel instances from six injected dependency providers plus a delegate
 * that the caller passes at creation time. The @Inject constructor stores the six providers.
 * create() resolves all six and places the delegate into the view model constructor alongside
 * them. Because only providers are kept, one factory can make many view models, each with its own
 * delegate.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider;

import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockVisibilityPolicyProvider;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate.ProviderSectionViewModelDelegate;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory for creating [ProviderSectionViewModel] instances giving custom [ProviderSectionViewModelDelegate] through
 * method argument.
 */
public final class ProviderSectionViewModel_AssistedFactory implements ProviderSectionViewModel.Factory {
  /**
   * All six fields are Provider wrappers; nothing is resolved until create() runs.
   */
  private final Provider<GetAuthProviderUseCase> getAuthProviderUseCase;

  private final Provider<DropContentAccessUseCase> dropContentAccessUseCase;

  private final Provider<RoadblockVisibilityPolicyProvider> roadblockPolicyProvider;

  private final Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCase;

  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTracker;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactory;

  /**
   * Dagger fills these six parameters; the delegate is deliberately not among them, because only
   * create() receives it.
   */
  @Inject
  public ProviderSectionViewModel_AssistedFactory(Provider<GetAuthProviderUseCase> getAuthProviderUseCase,
      Provider<DropContentAccessUseCase> dropContentAccessUseCase,
      Provider<RoadblockVisibilityPolicyProvider> roadblockPolicyProvider,
      Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCase,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTracker,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactory) {
    this.getAuthProviderUseCase = getAuthProviderUseCase;
    this.dropContentAccessUseCase = dropContentAccessUseCase;
    this.roadblockPolicyProvider = roadblockPolicyProvider;
    this.manageSubscriptionAvailableUseCase = manageSubscriptionAvailableUseCase;
    this.entryLocationTracker = entryLocationTracker;
    this.inAppPurchaseOperationsFactory = inAppPurchaseOperationsFactory;
  }

  /**
   * Calls get() on every stored provider once per call and returns a new view model each time.
   */
  @Override
  public ProviderSectionViewModel create(ProviderSectionViewModelDelegate delegate) {
    // The delegate is the sixth constructor argument, between the entry location tracker and the
    // in-app purchase operations factory; the constructor relies on this position, so the order
    // cannot be changed here alone.
    return new ProviderSectionViewModel(getAuthProviderUseCase.get(), dropContentAccessUseCase.get(), roadblockPolicyProvider.get(), manageSubscriptionAvailableUseCase.get(), entryLocationTracker.get(), delegate, inAppPurchaseOperationsFactory.get());
  }
}
