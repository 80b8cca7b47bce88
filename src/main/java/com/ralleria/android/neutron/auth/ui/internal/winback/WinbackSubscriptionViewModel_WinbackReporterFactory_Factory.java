/*
 * Supplies WinbackSubscriptionViewModel.WinbackReporterFactory objects to Dagger, each wrapping
 * one PageViewReporter. It fits the reporter-factory provider taken by
 * WinbackSubscriptionViewModel_AssistedFactory_Factory.
 */
package com.ralleria.android.neutron.auth.ui.internal.winback;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WinbackSubscriptionViewModel_WinbackReporterFactory_Factory implements Factory<WinbackSubscriptionViewModel.WinbackReporterFactory> {
  private final Provider<PageViewReporter> pageViewReporterProvider;

  public WinbackSubscriptionViewModel_WinbackReporterFactory_Factory(
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public WinbackSubscriptionViewModel.WinbackReporterFactory get() {
    // Unlike the assisted factory's factory, this resolves its dependency at once: each call asks
    // the provider for a PageViewReporter and wraps it in a new WinbackReporterFactory.
    return new WinbackSubscriptionViewModel.WinbackReporterFactory(pageViewReporterProvider.get());
  }

  public static WinbackSubscriptionViewModel_WinbackReporterFactory_Factory create(
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new WinbackSubscriptionViewModel_WinbackReporterFactory_Factory(pageViewReporterProvider);
  }

  /**
   * Takes a reporter that is already resolved, for callers holding a value rather than a provider.
   */
  public static WinbackSubscriptionViewModel.WinbackReporterFactory newInstance(PageViewReporter pageViewReporter) {
    return new WinbackSubscriptionViewModel.WinbackReporterFactory(pageViewReporter);
  }
}
