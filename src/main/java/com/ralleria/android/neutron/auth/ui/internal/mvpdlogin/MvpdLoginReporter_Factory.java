/*
 * Creates MvpdLoginReporter objects around a Tracker. get pulls a Tracker from the held provider
 * on each call and passes it to newInstance, so whether reporters share one tracker depends on how
 * that provider is scoped.
 */
package com.ralleria.android.neutron.auth.ui.internal.mvpdlogin;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MvpdLoginReporter_Factory implements Factory<MvpdLoginReporter> {
  private final Provider<Tracker> trackerProvider;

  public MvpdLoginReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public MvpdLoginReporter get() {
    return newInstance(trackerProvider.get());
  }

  public static MvpdLoginReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new MvpdLoginReporter_Factory(trackerProvider);
  }

  public static MvpdLoginReporter newInstance(Tracker tracker) {
    return new MvpdLoginReporter(tracker);
  }
}
