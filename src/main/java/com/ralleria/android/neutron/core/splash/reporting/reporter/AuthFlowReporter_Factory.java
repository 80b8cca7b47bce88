/*
 * Supplies AuthFlowReporter objects, each wrapping the Tracker that trackerProvider returns when
 * get is called. create only records the provider, and newInstance performs the construction.
 */
package com.ralleria.android.neutron.core.splash.reporting.reporter;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthFlowReporter_Factory implements Factory<AuthFlowReporter> {
  private final Provider<Tracker> trackerProvider;

  public AuthFlowReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthFlowReporter get() {
    // Each call makes a new reporter; any sharing of the Tracker depends on how its binding is
    // scoped.
    return newInstance(trackerProvider.get());
  }

  public static AuthFlowReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new AuthFlowReporter_Factory(trackerProvider);
  }

  public static AuthFlowReporter newInstance(Tracker tracker) {
    return new AuthFlowReporter(tracker);
  }
}
