/*
 * Produces NeutronTrackersImpl objects that combine a BentoInitializer, a ThirdPartySdkInitializer
 * and a GDPRTrackerState. get resolves the three providers at once, and newInstance passes the
 * values straight to the constructor. Because both initializers are resolved on every get call,
 * building one NeutronTrackersImpl also builds their own dependencies, unless the supplied
 * providers cache them.
 */
package com.ralleria.android.neutron.reporting.management.internal;

import com.quadafen.android.gdpr.GDPRTrackerState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronTrackersImpl_Factory implements Factory<NeutronTrackersImpl> {
  private final Provider<BentoInitializer> bentoInitializerProvider;

  private final Provider<ThirdPartySdkInitializer> thirdPartySdkInitializerProvider;

  private final Provider<GDPRTrackerState> gdprTrackerStateProvider;

  public NeutronTrackersImpl_Factory(Provider<BentoInitializer> bentoInitializerProvider,
      Provider<ThirdPartySdkInitializer> thirdPartySdkInitializerProvider,
      Provider<GDPRTrackerState> gdprTrackerStateProvider) {
    this.bentoInitializerProvider = bentoInitializerProvider;
    this.thirdPartySdkInitializerProvider = thirdPartySdkInitializerProvider;
    this.gdprTrackerStateProvider = gdprTrackerStateProvider;
  }

  @Override
  public NeutronTrackersImpl get() {
    // Every call yields a separate NeutronTrackersImpl, and this factory keeps no reference to it.
    return newInstance(bentoInitializerProvider.get(), thirdPartySdkInitializerProvider.get(), gdprTrackerStateProvider.get());
  }

  public static NeutronTrackersImpl_Factory create(
      Provider<BentoInitializer> bentoInitializerProvider,
      Provider<ThirdPartySdkInitializer> thirdPartySdkInitializerProvider,
      Provider<GDPRTrackerState> gdprTrackerStateProvider) {
    return new NeutronTrackersImpl_Factory(bentoInitializerProvider, thirdPartySdkInitializerProvider, gdprTrackerStateProvider);
  }

  public static NeutronTrackersImpl newInstance(BentoInitializer bentoInitializer,
      ThirdPartySdkInitializer thirdPartySdkInitializer, GDPRTrackerState gdprTrackerState) {
    return new NeutronTrackersImpl(bentoInitializer, thirdPartySdkInitializer, gdprTrackerState);
  }
}
