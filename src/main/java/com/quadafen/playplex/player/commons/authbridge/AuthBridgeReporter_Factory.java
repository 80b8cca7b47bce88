/*
 * Builds AuthBridgeReporter around a Tracker obtained from the Provider when get is called. create
 * wraps a provider in a new factory, and newInstance constructs the reporter directly from a
 * Tracker already in hand.
 */
package com.quadafen.playplex.player.commons.authbridge;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthBridgeReporter_Factory implements Factory<AuthBridgeReporter> {
  private final Provider<Tracker> trackerProvider;

  public AuthBridgeReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AuthBridgeReporter get() {
    return newInstance(trackerProvider.get());
  }

  public static AuthBridgeReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new AuthBridgeReporter_Factory(trackerProvider);
  }

  public static AuthBridgeReporter newInstance(Tracker tracker) {
    return new AuthBridgeReporter(tracker);
  }
}
