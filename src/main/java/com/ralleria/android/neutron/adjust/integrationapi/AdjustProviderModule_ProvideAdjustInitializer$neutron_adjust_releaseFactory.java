/*
 * Supplies an AdjustInitializer to the dependency graph as a Dagger Factory. The constructor
 * stores the module and six providers; each get() resolves five of them to instances, wraps the
 * marketing ids updater provider in a Lazy, and passes everything to the static provide method.
 * That method calls the module and refuses a null result. The static create method only forwards
 * to the constructor.
 */
package com.ralleria.android.neutron.adjust.integrationapi;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;
import com.ralleria.android.neutron.adjust.internal.AdjustConfigFactory;
import com.ralleria.android.neutron.adjust.internal.AdjustWrapper;
import com.ralleria.android.neutron.modulesapi.adjust.AdjustInitializer;
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater;
import com.quadafen.playplex.reporting.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdjustProviderModule_ProvideAdjustInitializer$neutron_adjust_releaseFactory
  implements Factory<AdjustInitializer>
{
  /**
   * Module instance whose provide method does the actual construction; it is held directly rather
   * than through a provider, so every call reuses this same object.
   */
  private final AdjustProviderModule module;
  private final Provider<AdjustConfigFactory> adjustConfigFactoryProvider;
  private final Provider<AdjustWrapper> adjustWrapperProvider;
  private final Provider<AdjustTracker> adjustTrackerProvider;
  private final Provider<Tracker> reportingTrackerProvider;
  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;
  /**
   * Never resolved in get(); it is only wrapped, so no MarketingIdsUpdater is created while the
   * initializer is being built.
   */
  private final Provider<MarketingIdsUpdater> marketingIdsUpdaterProvider;
  
  public AdjustProviderModule_ProvideAdjustInitializer$neutron_adjust_releaseFactory(AdjustProviderModule module, Provider<AdjustConfigFactory> adjustConfigFactoryProvider, Provider<AdjustWrapper> adjustWrapperProvider, Provider<AdjustTracker> adjustTrackerProvider, Provider<Tracker> reportingTrackerProvider, Provider<SingletonApplicationCallbacks> applicationCallbacksProvider, Provider<MarketingIdsUpdater> marketingIdsUpdaterProvider)
  {
    this.module = module;
    this.adjustConfigFactoryProvider = adjustConfigFactoryProvider;
    this.adjustWrapperProvider = adjustWrapperProvider;
    this.adjustTrackerProvider = adjustTrackerProvider;
    this.reportingTrackerProvider = reportingTrackerProvider;
    this.applicationCallbacksProvider = applicationCallbacksProvider;
    this.marketingIdsUpdaterProvider = marketingIdsUpdaterProvider;
  }
  
  @Override
  public AdjustInitializer get()
  {
    // Each call asks the five providers afresh, so whether instances are shared depends on how
    // those providers are scoped. DoubleCheck.lazy defers the updater: the first get() on the Lazy
    // calls the provider, and later calls return that same cached object.
    return provideAdjustInitializer$neutron_adjust_release(module, adjustConfigFactoryProvider.get(), adjustWrapperProvider.get(), adjustTrackerProvider.get(), reportingTrackerProvider.get(), applicationCallbacksProvider.get(), DoubleCheck.lazy(marketingIdsUpdaterProvider));
  }
  
  public static AdjustProviderModule_ProvideAdjustInitializer$neutron_adjust_releaseFactory create(AdjustProviderModule module, Provider<AdjustConfigFactory> provider, Provider<AdjustWrapper> provider1, Provider<AdjustTracker> provider2, Provider<Tracker> provider3, Provider<SingletonApplicationCallbacks> provider4, Provider<MarketingIdsUpdater> provider5)
  {
    return new AdjustProviderModule_ProvideAdjustInitializer$neutron_adjust_releaseFactory(module, provider, provider1, provider2, provider3, provider4, provider5);
  }
  
  public static AdjustInitializer provideAdjustInitializer$neutron_adjust_release(AdjustProviderModule module, AdjustConfigFactory factory, AdjustWrapper wrapper, AdjustTracker tracker, Tracker tracker1, SingletonApplicationCallbacks callbacks, Lazy<MarketingIdsUpdater> lazy)
  {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so neither get() nor direct callers ever receive null.
    return Preconditions.checkNotNull(module.provideAdjustInitializer$neutron_adjust_release(factory, wrapper, tracker, tracker1, callbacks, lazy), "Cannot return null from a non-@Nullable @Provides method");
  }
}
