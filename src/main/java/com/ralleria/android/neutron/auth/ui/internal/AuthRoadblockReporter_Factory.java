/*
 * Supplies AuthRoadblockReporter to the Dagger graph by resolving a Tracker and passing it to the
 * reporter constructor.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRoadblockReporter_Factory implements Factory<AuthRoadblockReporter> {
  private final Provider<Tracker> trackerProvider;

  public AuthRoadblockReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  /**
   * Calls the Tracker Provider on each call and returns a new reporter every time.
   */
  @Override
  public AuthRoadblockReporter get() {
    return newInstance(trackerProvider.get());
  }

  public static AuthRoadblockReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new AuthRoadblockReporter_Factory(trackerProvider);
  }

  public static AuthRoadblockReporter newInstance(Tracker tracker) {
    return new AuthRoadblockReporter(tracker);
  }
}
