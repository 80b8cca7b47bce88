/*
 * Builds ProfileReporterImpl objects for Dagger injection from two providers, one for a Tracker
 * and one for a PageViewReporter. The static create keeps the providers without calling them. Each
 * get then takes one dependency from each provider and passes both to newInstance, which calls the
 * constructor.
 */
package com.sybenia.android.neutron.profiles.repository.internal.report;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileReporterImpl_Factory implements Factory<ProfileReporterImpl> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public ProfileReporterImpl_Factory(Provider<Tracker> trackerProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.trackerProvider = trackerProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public ProfileReporterImpl get() {
    // Java evaluates arguments left to right, so the tracker provider is queried before the page
    // view reporter provider.
    return newInstance(trackerProvider.get(), pageViewReporterProvider.get());
  }

  public static ProfileReporterImpl_Factory create(Provider<Tracker> trackerProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new ProfileReporterImpl_Factory(trackerProvider, pageViewReporterProvider);
  }

  public static ProfileReporterImpl newInstance(Tracker tracker,
      PageViewReporter pageViewReporter) {
    return new ProfileReporterImpl(tracker, pageViewReporter);
  }
}
