/*
 * Supplies GdprFactoryImpl instances built from a GdprConfig, a GDPRTrackerState and a
 * NeutronTrackers, each obtained from a provider. get pulls one value from each provider and
 * forwards them to newInstance, which invokes the constructor, and create stores the providers.
 * Nothing is cached here, so whether the three dependencies are shared or fresh depends only on
 * the providers passed in.
 */
package com.ralleria.android.neutron.reporting.management.internal;

import com.ralleria.android.neutron.modulesapi.reportingmanagement.GdprConfig;
import com.ralleria.android.neutron.reporting.management.integrationapi.NeutronTrackers;
import com.quadafen.android.gdpr.GDPRTrackerState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprFactoryImpl_Factory implements Factory<GdprFactoryImpl> {
  private final Provider<GdprConfig> configProvider;

  private final Provider<GDPRTrackerState> gdprTrackerStateProvider;

  private final Provider<NeutronTrackers> neutronTrackersProvider;

  public GdprFactoryImpl_Factory(Provider<GdprConfig> configProvider,
      Provider<GDPRTrackerState> gdprTrackerStateProvider,
      Provider<NeutronTrackers> neutronTrackersProvider) {
    this.configProvider = configProvider;
    this.gdprTrackerStateProvider = gdprTrackerStateProvider;
    this.neutronTrackersProvider = neutronTrackersProvider;
  }

  @Override
  public GdprFactoryImpl get() {
    // All three providers are queried on every call, in constructor order. If one of them throws,
    // the exception propagates and no GdprFactoryImpl is created.
    return newInstance(configProvider.get(), gdprTrackerStateProvider.get(), neutronTrackersProvider.get());
  }

  public static GdprFactoryImpl_Factory create(Provider<GdprConfig> config,
      Provider<GDPRTrackerState> gdprTrackerState,
      Provider<NeutronTrackers> neutronTrackersProvider) {
    return new GdprFactoryImpl_Factory(config, gdprTrackerState, neutronTrackersProvider);
  }

  public static GdprFactoryImpl newInstance(GdprConfig config, GDPRTrackerState gdprTrackerState,
      NeutronTrackers neutronTrackers) {
    return new GdprFactoryImpl(config, gdprTrackerState, neutronTrackers);
  }
}
