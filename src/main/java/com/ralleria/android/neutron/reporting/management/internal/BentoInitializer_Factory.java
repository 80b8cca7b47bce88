/*
 * Builds BentoInitializer objects from four injected providers and exposes them through Dagger's
 * Factory interface. The static create method stores the providers. Each get call resolves them
 * and passes the results to newInstance, which calls the BentoInitializer constructor. The
 * wrapper, the config and the update trigger are resolved at once on every get call. The
 * MarketingIdsUpdater provider is instead wrapped in a Lazy, so it is resolved only when the
 * initializer first asks for it.
 */
package com.ralleria.android.neutron.reporting.management.internal;

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig;
import com.ralleria.android.neutron.modulesapi.bento.MarketingIdsUpdater;
import com.ralleria.android.neutron.modulesapi.bento.appcontextdata.BentoAppContextDataUpdateTrigger;
import com.quadafen.playplex.reporting.bento.BentoWrapper;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BentoInitializer_Factory implements Factory<BentoInitializer> {
  private final Provider<BentoWrapper> bentoWrapperProvider;

  private final Provider<BentoConfig> bentoConfigProvider;

  private final Provider<BentoAppContextDataUpdateTrigger>
      bentoAppContextDataUpdateTriggerProvider;

  /**
   * This provider is not called during get. It is handed to DoubleCheck.lazy, so it is first
   * called on the Lazy's first get.
   */
  private final Provider<MarketingIdsUpdater> marketingIdsUpdaterProvider;

  public BentoInitializer_Factory(Provider<BentoWrapper> bentoWrapperProvider,
      Provider<BentoConfig> bentoConfigProvider,
      Provider<BentoAppContextDataUpdateTrigger> bentoAppContextDataUpdateTriggerProvider,
      Provider<MarketingIdsUpdater> marketingIdsUpdaterProvider) {
    this.bentoWrapperProvider = bentoWrapperProvider;
    this.bentoConfigProvider = bentoConfigProvider;
    this.bentoAppContextDataUpdateTriggerProvider = bentoAppContextDataUpdateTriggerProvider;
    this.marketingIdsUpdaterProvider = marketingIdsUpdaterProvider;
  }

  @Override
  public BentoInitializer get() {
    // Every call builds a new BentoInitializer with its own new Lazy, so the cached
    // MarketingIdsUpdater belongs to that one initializer. The other three providers are queried
    // in argument order.
    return newInstance(bentoWrapperProvider.get(), bentoConfigProvider.get(), bentoAppContextDataUpdateTriggerProvider.get(), DoubleCheck.lazy(marketingIdsUpdaterProvider));
  }

  public static BentoInitializer_Factory create(Provider<BentoWrapper> bentoWrapperProvider,
      Provider<BentoConfig> bentoConfigProvider,
      Provider<BentoAppContextDataUpdateTrigger> bentoAppContextDataUpdateTriggerProvider,
      Provider<MarketingIdsUpdater> marketingIdsUpdaterProvider) {
    return new BentoInitializer_Factory(bentoWrapperProvider, bentoConfigProvider, bentoAppContextDataUpdateTriggerProvider, marketingIdsUpdaterProvider);
  }

  public static BentoInitializer newInstance(BentoWrapper bentoWrapper, BentoConfig bentoConfig,
      BentoAppContextDataUpdateTrigger bentoAppContextDataUpdateTrigger,
      Lazy<MarketingIdsUpdater> marketingIdsUpdater) {
    return new BentoInitializer(bentoWrapper, bentoConfig, bentoAppContextDataUpdateTrigger, marketingIdsUpdater);
  }
}
