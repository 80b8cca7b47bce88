/*
 * Creates RemotePlayheadSaverFactoryImpl objects that hold a Tracker. get resolves the tracker
 * provider once per call, and newInstance passes the result to the constructor.
 */
package com.ralleria.android.neutron.resumewatching.internal;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemotePlayheadSaverFactoryImpl_Factory implements Factory<RemotePlayheadSaverFactoryImpl> {
  private final Provider<Tracker> trackerProvider;

  public RemotePlayheadSaverFactoryImpl_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RemotePlayheadSaverFactoryImpl get() {
    // The Tracker is resolved when the object is built, not later, so a failing provider surfaces
    // here.
    return newInstance(trackerProvider.get());
  }

  public static RemotePlayheadSaverFactoryImpl_Factory create(Provider<Tracker> trackerProvider) {
    return new RemotePlayheadSaverFactoryImpl_Factory(trackerProvider);
  }

  public static RemotePlayheadSaverFactoryImpl newInstance(Tracker tracker) {
    return new RemotePlayheadSaverFactoryImpl(tracker);
  }
}
