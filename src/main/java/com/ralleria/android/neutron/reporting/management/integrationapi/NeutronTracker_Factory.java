/*
 * Creates a NeutronTracker around a NeutronBentoTracker; get fetches the tracker from the stored
 * provider on each call and passes it to newInstance, with no instance kept.
 */
package com.ralleria.android.neutron.reporting.management.integrationapi;

import com.ralleria.android.neutron.modulesapi.bento.tracker.NeutronBentoTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronTracker_Factory implements Factory<NeutronTracker> {
  private final Provider<NeutronBentoTracker> neutronBentoTrackerProvider;

  public NeutronTracker_Factory(Provider<NeutronBentoTracker> neutronBentoTrackerProvider) {
    this.neutronBentoTrackerProvider = neutronBentoTrackerProvider;
  }

  @Override
  public NeutronTracker get() {
    // A new NeutronTracker is built on every call, each wrapping whatever tracker the provider
    // returns.
    return newInstance(neutronBentoTrackerProvider.get());
  }

  public static NeutronTracker_Factory create(
      Provider<NeutronBentoTracker> neutronBentoTrackerProvider) {
    return new NeutronTracker_Factory(neutronBentoTrackerProvider);
  }

  public static NeutronTracker newInstance(NeutronBentoTracker neutronBentoTracker) {
    return new NeutronTracker(neutronBentoTracker);
  }
}
