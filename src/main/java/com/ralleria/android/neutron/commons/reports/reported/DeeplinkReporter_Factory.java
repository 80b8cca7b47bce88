/*
 * Dagger factory for DeeplinkReporter. get takes a Tracker from the stored provider and passes it
 * to newInstance, which builds a new reporter on every call. create wraps a provider in a new
 * factory.
 */
package com.ralleria.android.neutron.commons.reports.reported;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkReporter_Factory implements Factory<DeeplinkReporter> {
  private final Provider<Tracker> trackerProvider;

  public DeeplinkReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public DeeplinkReporter get() {
    return newInstance(trackerProvider.get());
  }

  public static DeeplinkReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new DeeplinkReporter_Factory(trackerProvider);
  }

  public static DeeplinkReporter newInstance(Tracker tracker) {
    return new DeeplinkReporter(tracker);
  }
}
