/*
 * Supplies RoadblockScreenDataInitializer objects to Dagger from one Provider of
 * RoadblockScreenDataProvider. Each get() call resolves that provider when it runs and passes the
 * result to newInstance, so every call builds a new initializer. Whether the data provider inside
 * it is shared is decided by the provider, not by this factory.
 */
package com.ralleria.android.neutron.auth.ui.internal.roadblock;

import com.ralleria.android.neutron.modulesapi.auth.RoadblockScreenDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadblockScreenDataInitializer_Factory implements Factory<RoadblockScreenDataInitializer> {
  private final Provider<RoadblockScreenDataProvider> roadblockScreenDataProvider;

  public RoadblockScreenDataInitializer_Factory(
      Provider<RoadblockScreenDataProvider> roadblockScreenDataProvider) {
    this.roadblockScreenDataProvider = roadblockScreenDataProvider;
  }

  @Override
  public RoadblockScreenDataInitializer get() {
    return newInstance(roadblockScreenDataProvider.get());
  }

  public static RoadblockScreenDataInitializer_Factory create(
      Provider<RoadblockScreenDataProvider> roadblockScreenDataProvider) {
    return new RoadblockScreenDataInitializer_Factory(roadblockScreenDataProvider);
  }

  public static RoadblockScreenDataInitializer newInstance(
      RoadblockScreenDataProvider roadblockScreenDataProvider) {
    return new RoadblockScreenDataInitializer(roadblockScreenDataProvider);
  }
}
