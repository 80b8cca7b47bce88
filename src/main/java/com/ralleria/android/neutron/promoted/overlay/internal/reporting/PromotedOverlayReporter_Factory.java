/*
 * Dagger factory for PromotedOverlayReporter, whose only dependency is a Tracker. get resolves the
 * tracker and passes it to newInstance, which calls the constructor.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.reporting;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedOverlayReporter_Factory implements Factory<PromotedOverlayReporter> {
  private final Provider<Tracker> trackerProvider;

  public PromotedOverlayReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PromotedOverlayReporter get() {
    // A new reporter is built on every get unless the component caches this factory.
    return newInstance(trackerProvider.get());
  }

  public static PromotedOverlayReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new PromotedOverlayReporter_Factory(trackerProvider);
  }

  public static PromotedOverlayReporter newInstance(Tracker tracker) {
    return new PromotedOverlayReporter(tracker);
  }
}
