/*
 * Creates WinbackReporter objects from a PageViewReporter and DeeplinkData, both fetched from
 * their providers whenever get is called. create builds the factory itself, while newInstance
 * skips providers entirely.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback.reporting;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.common.DeeplinkData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinbackReporter_Factory implements Factory<WinbackReporter> {
  private final Provider<PageViewReporter> pageViewReporterProvider;

  private final Provider<DeeplinkData> deeplinkDataProvider;

  public WinbackReporter_Factory(Provider<PageViewReporter> pageViewReporterProvider,
      Provider<DeeplinkData> deeplinkDataProvider) {
    this.pageViewReporterProvider = pageViewReporterProvider;
    this.deeplinkDataProvider = deeplinkDataProvider;
  }

  @Override
  public WinbackReporter get() {
    // Java evaluates arguments left to right, so the page-view reporter is resolved before the
    // deeplink data. An exception from either provider propagates out of get, and no reporter is
    // built.
    return new WinbackReporter(pageViewReporterProvider.get(), deeplinkDataProvider.get());
  }

  public static WinbackReporter_Factory create(Provider<PageViewReporter> pageViewReporterProvider,
      Provider<DeeplinkData> deeplinkDataProvider) {
    return new WinbackReporter_Factory(pageViewReporterProvider, deeplinkDataProvider);
  }

  public static WinbackReporter newInstance(PageViewReporter pageViewReporter,
      DeeplinkData deeplinkData) {
    return new WinbackReporter(pageViewReporter, deeplinkData);
  }
}
