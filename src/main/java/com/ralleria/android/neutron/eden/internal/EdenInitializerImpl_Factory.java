/*
 * Creates EdenInitializerImpl for Dagger injection. The constructor only stores three providers.
 * Each get() call asks them for a Tracker and an EdenTracker, wraps the EdenWrapper provider in a
 * DoubleCheck lazy, and passes all three to newInstance. The static create and newInstance methods
 * build the factory or the product without going through get().
 */
package com.ralleria.android.neutron.eden.internal;

import com.quadafen.playplex.reporting.Tracker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EdenInitializerImpl_Factory implements Factory<EdenInitializerImpl> {
  private final javax.inject.Provider<Tracker> trackerProvider;

  private final javax.inject.Provider<EdenTracker> edenTrackerProvider;

  private final javax.inject.Provider<EdenWrapper> edenWrapperProvider;

  public EdenInitializerImpl_Factory(javax.inject.Provider<Tracker> trackerProvider,
      javax.inject.Provider<EdenTracker> edenTrackerProvider,
      javax.inject.Provider<EdenWrapper> edenWrapperProvider) {
    this.trackerProvider = trackerProvider;
    this.edenTrackerProvider = edenTrackerProvider;
    this.edenWrapperProvider = edenWrapperProvider;
  }

  @Override
  public EdenInitializerImpl get() {
    // Only EdenWrapper is deferred. DoubleCheck.lazy calls edenWrapperProvider once, on the first
    // Lazy.get(), and caches the result. Because each call here makes a new Lazy, two initializers
    // do not share a cached wrapper through it.
    return newInstance(trackerProvider.get(), edenTrackerProvider.get(), DoubleCheck.lazy(edenWrapperProvider));
  }

  public static EdenInitializerImpl_Factory create(
      javax.inject.Provider<Tracker> trackerProvider,
      javax.inject.Provider<EdenTracker> edenTrackerProvider,
      javax.inject.Provider<EdenWrapper> edenWrapperProvider) {
    return new EdenInitializerImpl_Factory(trackerProvider, edenTrackerProvider, edenWrapperProvider);
  }

  public static EdenInitializerImpl newInstance(Tracker tracker, EdenTracker edenTracker,
      Lazy<EdenWrapper> edenWrapper) {
    return new EdenInitializerImpl(tracker, edenTracker, edenWrapper);
  }
}
