/*
 * Supplies ProviderSectionViewModel_AssistedFactory to Dagger from six providers of the view
 * model's injectable dependencies. Unlike the plain factories in this package, get() does not
 * resolve any provider; it passes the six Provider objects themselves to newInstance, which hands
 * them to the assisted factory's constructor. Values are therefore resolved later, once for each
 * view model, when the assisted factory's create() runs. create() here just stores the six
 * providers in a new factory. The parameter order stays the same everywhere: auth provider use
 * case, drop content access, roadblock policy, manage subscription, entry location tracker, in-app
 * purchase operations factory.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider;

import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase;
import com.ralleria.android.neutron.auth.usecase.purchase.InAppPurchaseOperationsFactory;
import com.ralleria.android.neutron.auth.usecase.subscription.ManageSubscriptionAvailableUseCase;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.roadblock.RoadblockVisibilityPolicyProvider;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the assisted factory, not the view model; building a view model still needs a call to
 * create() with a delegate.
 */
public final class ProviderSectionViewModel_AssistedFactory_Factory implements Factory<ProviderSectionViewModel_AssistedFactory> {
  private final Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider;

  private final Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider;

  /**
   * Named without the Provider suffix the other fields use, but it still holds a Provider of
   * RoadblockVisibilityPolicyProvider.
   */
  private final Provider<RoadblockVisibilityPolicyProvider> roadblockPolicyProvider;

  private final Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider;

  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  private final Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider;

  /**
   * Only stores the references; no provider is called while the factory is being built.
   */
  public ProviderSectionViewModel_AssistedFactory_Factory(
      Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<RoadblockVisibilityPolicyProvider> roadblockPolicyProvider,
      Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    this.getAuthProviderUseCaseProvider = getAuthProviderUseCaseProvider;
    this.dropContentAccessUseCaseProvider = dropContentAccessUseCaseProvider;
    this.roadblockPolicyProvider = roadblockPolicyProvider;
    this.manageSubscriptionAvailableUseCaseProvider = manageSubscriptionAvailableUseCaseProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
    this.inAppPurchaseOperationsFactoryProvider = inAppPurchaseOperationsFactoryProvider;
  }

  @Override
  public ProviderSectionViewModel_AssistedFactory get() {
    // Passes the providers through unresolved, so calling get() costs no dependency lookups; each
    // call does return a new assisted factory object.
    return newInstance(getAuthProviderUseCaseProvider, dropContentAccessUseCaseProvider, roadblockPolicyProvider, manageSubscriptionAvailableUseCaseProvider, entryLocationTrackerProvider, inAppPurchaseOperationsFactoryProvider);
  }

  /**
   * Static entry point that wraps the six providers in a new factory, taking them in the same
   * order as the constructor.
   */
  public static ProviderSectionViewModel_AssistedFactory_Factory create(
      Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<RoadblockVisibilityPolicyProvider> roadblockPolicyProvider,
      Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    return new ProviderSectionViewModel_AssistedFactory_Factory(getAuthProviderUseCaseProvider, dropContentAccessUseCaseProvider, roadblockPolicyProvider, manageSubscriptionAvailableUseCaseProvider, entryLocationTrackerProvider, inAppPurchaseOperationsFactoryProvider);
  }

  /**
   * Builds the assisted factory directly from providers the caller already holds, without going
   * through this factory's get().
   */
  public static ProviderSectionViewModel_AssistedFactory newInstance(
      Provider<GetAuthProviderUseCase> getAuthProviderUseCaseProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<RoadblockVisibilityPolicyProvider> roadblockPolicyProvider,
      Provider<ManageSubscriptionAvailableUseCase> manageSubscriptionAvailableUseCaseProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<InAppPurchaseOperationsFactory> inAppPurchaseOperationsFactoryProvider) {
    // Forwards the six providers in the order the assisted factory's constructor declares;
    // swapping two of the same type pattern would compile only if their generic types matched, so
    // the types guard most reorderings.
    return new ProviderSectionViewModel_AssistedFactory(getAuthProviderUseCaseProvider, dropContentAccessUseCaseProvider, roadblockPolicyProvider, manageSubscriptionAvailableUseCaseProvider, entryLocationTrackerProvider, inAppPurchaseOperationsFactoryProvider);
  }
}
