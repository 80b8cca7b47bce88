package com.ralleria.android.neutron.pav.internal.reporting;

import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies VideoGameDownloadReporter objects built around a Tracker. create only wraps the tracker
 * provider in a new factory. get reads that provider and passes the tracker to newInstance.
 */
public final class VideoGameDownloadReporter_Factory implements Factory<VideoGameDownloadReporter> {
  private final Provider<Tracker> trackerProvider;

  public VideoGameDownloadReporter_Factory(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public VideoGameDownloadReporter get() {
    // Each call reads the provider again and constructs a new reporter around whichever tracker it
    // returns.
    return newInstance(trackerProvider.get());
  }

  public static VideoGameDownloadReporter_Factory create(Provider<Tracker> trackerProvider) {
    return new VideoGameDownloadReporter_Factory(trackerProvider);
  }

  public static VideoGameDownloadReporter newInstance(Tracker tracker) {
    return new VideoGameDownloadReporter(tracker);
  }
}
