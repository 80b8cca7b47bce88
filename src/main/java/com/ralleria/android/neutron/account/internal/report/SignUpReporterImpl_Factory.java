/*
 * Builds SignUpReporterImpl from a PageViewReporter and a Tracker. The constructor and create keep
 * both providers. get resolves the page view reporter first and the tracker second, then passes
 * them to newInstance, which calls the SignUpReporterImpl constructor in that same order.
 */
package com.ralleria.android.neutron.account.internal.report;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpReporterImpl_Factory implements Factory<SignUpReporterImpl> {
  private final Provider<PageViewReporter> pageViewReporterProvider;

  private final Provider<Tracker> trackerProvider;

  public SignUpReporterImpl_Factory(Provider<PageViewReporter> pageViewReporterProvider,
      Provider<Tracker> trackerProvider) {
    this.pageViewReporterProvider = pageViewReporterProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Creates a new reporter per call; if either provider throws, no instance is built.
   */
  @Override
  public SignUpReporterImpl get() {
    return newInstance(pageViewReporterProvider.get(), trackerProvider.get());
  }

  public static SignUpReporterImpl_Factory create(Provider<PageViewReporter> pageViewReporterProvider,
      Provider<Tracker> trackerProvider) {
    return new SignUpReporterImpl_Factory(pageViewReporterProvider, trackerProvider);
  }

  /**
   * Bypasses the providers when both dependencies are already at hand.
   */
  public static SignUpReporterImpl newInstance(PageViewReporter pageViewReporter, Tracker tracker) {
    return new SignUpReporterImpl(pageViewReporter, tracker);
  }
}
