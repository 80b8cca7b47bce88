/*
 * Produces PlayerAdsDelegate objects backed by a reporting Tracker, either resolved from its
 * provider on each get or passed directly to newInstance.
 */
package com.ralleria.android.neutron.player.mediator.delegate;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerAdsDelegate_Factory implements Factory<PlayerAdsDelegate> {
  private final Provider<Tracker> trackerProvider;

  public PlayerAdsDelegate_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PlayerAdsDelegate get() {
    // The tracker is looked up on each call rather than when the factory is built, so each
    // delegate gets whatever the provider yields at that moment.
    return new PlayerAdsDelegate(trackerProvider.get());
  }

  public static PlayerAdsDelegate_Factory create(Provider<Tracker> trackerProvider) {
    return new PlayerAdsDelegate_Factory(trackerProvider);
  }

  public static PlayerAdsDelegate newInstance(Tracker tracker) {
    return new PlayerAdsDelegate(tracker);
  }
}
