/*
 * Builds RemotePlayheadSaverImpl objects from a Tracker and a CurrentPlayheadPositionProvider. get
 * resolves both providers in that order and newInstance forwards them to the constructor, while
 * create only stores the providers.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import com.ralleria.android.neutron.modulesapi.resumewatching.CurrentPlayheadPositionProvider;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemotePlayheadSaverImpl_Factory implements Factory<RemotePlayheadSaverImpl> {
  private final Provider<Tracker> trackerProvider;

  /**
   * This field is a javax Provider that yields a CurrentPlayheadPositionProvider object. get calls
   * it to obtain that object, not a position value.
   */
  private final Provider<CurrentPlayheadPositionProvider> playheadPositionProvider;

  public RemotePlayheadSaverImpl_Factory(Provider<Tracker> trackerProvider,
      Provider<CurrentPlayheadPositionProvider> playheadPositionProvider) {
    this.trackerProvider = trackerProvider;
    this.playheadPositionProvider = playheadPositionProvider;
  }

  @Override
  public RemotePlayheadSaverImpl get() {
    return newInstance(trackerProvider.get(), playheadPositionProvider.get());
  }

  public static RemotePlayheadSaverImpl_Factory create(Provider<Tracker> trackerProvider,
      Provider<CurrentPlayheadPositionProvider> playheadPositionProvider) {
    return new RemotePlayheadSaverImpl_Factory(trackerProvider, playheadPositionProvider);
  }

  public static RemotePlayheadSaverImpl newInstance(Tracker tracker,
      CurrentPlayheadPositionProvider playheadPositionProvider) {
    return new RemotePlayheadSaverImpl(tracker, playheadPositionProvider);
  }
}
