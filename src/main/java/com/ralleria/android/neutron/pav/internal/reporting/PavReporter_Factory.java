/*
 * Builds PavReporter objects for Dagger from a reporting Tracker and a PlayalongStatusRepository.
 * get reads both providers on each call and passes the results through newInstance. The same
 * constructor path therefore serves both injection and direct construction.
 */
package com.ralleria.android.neutron.pav.internal.reporting;

import com.ralleria.android.neutron.pav.internal.repository.PlayalongStatusRepository;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavReporter_Factory implements Factory<PavReporter> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PlayalongStatusRepository> playalongStatusRepositoryProvider;

  public PavReporter_Factory(Provider<Tracker> trackerProvider,
      Provider<PlayalongStatusRepository> playalongStatusRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.playalongStatusRepositoryProvider = playalongStatusRepositoryProvider;
  }

  @Override
  public PavReporter get() {
    // The tracker is obtained before the repository; if either provider throws, no reporter is
    // built.
    return newInstance(trackerProvider.get(), playalongStatusRepositoryProvider.get());
  }

  public static PavReporter_Factory create(Provider<Tracker> trackerProvider,
      Provider<PlayalongStatusRepository> playalongStatusRepositoryProvider) {
    return new PavReporter_Factory(trackerProvider, playalongStatusRepositoryProvider);
  }

  /**
   * Takes ready dependencies, for callers that build a reporter without going through providers.
   */
  public static PavReporter newInstance(Tracker tracker,
      PlayalongStatusRepository playalongStatusRepository) {
    return new PavReporter(tracker, playalongStatusRepository);
  }
}
