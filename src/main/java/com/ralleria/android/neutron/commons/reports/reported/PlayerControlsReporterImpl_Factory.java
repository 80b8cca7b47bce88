/*
 * Dagger factory for PlayerControlsReporterImpl. get takes a Tracker from the stored provider and
 * passes it to newInstance, which builds a new reporter on every call. The factory keeps no
 * reporter of its own, and create wraps a provider in a new factory.
 */
package com.ralleria.android.neutron.commons.reports.reported;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerControlsReporterImpl_Factory implements Factory<PlayerControlsReporterImpl> {
  private final Provider<Tracker> trackerProvider;

  public PlayerControlsReporterImpl_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PlayerControlsReporterImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static PlayerControlsReporterImpl_Factory create(Provider<Tracker> trackerProvider) {
    return new PlayerControlsReporterImpl_Factory(trackerProvider);
  }

  public static PlayerControlsReporterImpl newInstance(Tracker tracker) {
    return new PlayerControlsReporterImpl(tracker);
  }
}
