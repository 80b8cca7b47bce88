/*
 * Builds SplashReporter from an AuthFlowReporter, a CurrentTimeProvider, a Tracker, a
 * CountryCheckCallReportFactory and a PageViewReporter, all taken from providers. create stores
 * the five providers without resolving them. get resolves every one eagerly, in constructor order,
 * and passes them to newInstance. The CountryCheckCallReportFactory arrives fully built. When it
 * comes from CountryCheckCallReportFactory_Factory, its country codes are still not computed at
 * this point.
 */
package com.ralleria.android.neutron.core.splash.reporting.reporter;

import com.sybenia.shared.datetime.CurrentTimeProvider;
import com.ralleria.android.neutron.core.splash.reporting.CountryCheckCallReportFactory;
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.reporting.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashReporter_Factory implements Factory<SplashReporter> {
  /**
   * Despite the general name, this provider yields the AuthFlowReporter that is passed as the
   * constructor's first argument.
   */
  private final Provider<AuthFlowReporter> reporterProvider;

  private final Provider<CurrentTimeProvider> currentTimeProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<CountryCheckCallReportFactory> countryCheckCallReportFactoryProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public SplashReporter_Factory(Provider<AuthFlowReporter> reporterProvider,
      Provider<CurrentTimeProvider> currentTimeProvider, Provider<Tracker> trackerProvider,
      Provider<CountryCheckCallReportFactory> countryCheckCallReportFactoryProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.reporterProvider = reporterProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.trackerProvider = trackerProvider;
    this.countryCheckCallReportFactoryProvider = countryCheckCallReportFactoryProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public SplashReporter get() {
    // Unlike CountryCheckCallReportFactory_Factory, nothing here is wrapped in Lazy. All five
    // providers are resolved as soon as get runs, and each call returns a new SplashReporter.
    return newInstance(reporterProvider.get(), currentTimeProvider.get(), trackerProvider.get(), countryCheckCallReportFactoryProvider.get(), pageViewReporterProvider.get());
  }

  public static SplashReporter_Factory create(Provider<AuthFlowReporter> reporterProvider,
      Provider<CurrentTimeProvider> currentTimeProvider, Provider<Tracker> trackerProvider,
      Provider<CountryCheckCallReportFactory> countryCheckCallReportFactoryProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new SplashReporter_Factory(reporterProvider, currentTimeProvider, trackerProvider, countryCheckCallReportFactoryProvider, pageViewReporterProvider);
  }

  public static SplashReporter newInstance(AuthFlowReporter reporter,
      CurrentTimeProvider currentTimeProvider, Tracker tracker,
      CountryCheckCallReportFactory countryCheckCallReportFactory,
      PageViewReporter pageViewReporter) {
    return new SplashReporter(reporter, currentTimeProvider, tracker, countryCheckCallReportFactory, pageViewReporter);
  }
}
