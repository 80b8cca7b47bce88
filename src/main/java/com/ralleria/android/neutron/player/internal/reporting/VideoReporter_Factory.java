/*
 * Builds a VideoReporter from a Tracker, a PlayerControlsReporter and a NavIdParamUpdater. The
 * three providers are kept from construction. get resolves each of them and forwards the values to
 * newInstance, which invokes the reporter's constructor.
 */
package com.ralleria.android.neutron.player.internal.reporting;

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater;
import com.ralleria.android.neutron.modulesapi.reporting.PlayerControlsReporter;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoReporter_Factory implements Factory<VideoReporter> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PlayerControlsReporter> playerControlsReporterProvider;

  private final Provider<NavIdParamUpdater> navIdParamUpdaterProvider;

  public VideoReporter_Factory(Provider<Tracker> trackerProvider,
      Provider<PlayerControlsReporter> playerControlsReporterProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    this.trackerProvider = trackerProvider;
    this.playerControlsReporterProvider = playerControlsReporterProvider;
    this.navIdParamUpdaterProvider = navIdParamUpdaterProvider;
  }

  @Override
  public VideoReporter get() {
    // Providers are asked in the order tracker, controls reporter, updater, and a fresh
    // VideoReporter is returned per call. Any state a reporter keeps is therefore per instance
    // unless the bound dependencies themselves are shared.
    return newInstance(trackerProvider.get(), playerControlsReporterProvider.get(), navIdParamUpdaterProvider.get());
  }

  public static VideoReporter_Factory create(Provider<Tracker> trackerProvider,
      Provider<PlayerControlsReporter> playerControlsReporterProvider,
      Provider<NavIdParamUpdater> navIdParamUpdaterProvider) {
    return new VideoReporter_Factory(trackerProvider, playerControlsReporterProvider, navIdParamUpdaterProvider);
  }

  /**
   * Direct construction path for callers holding the three values.
   */
  public static VideoReporter newInstance(Tracker tracker,
      PlayerControlsReporter playerControlsReporter, NavIdParamUpdater navIdParamUpdater) {
    return new VideoReporter(tracker, playerControlsReporter, navIdParamUpdater);
  }
}
