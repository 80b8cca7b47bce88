/*
 * Builds AgeGatePageViewViewModel for Dagger from three providers: the application, a lifecycle
 * detector and a page view reporter. create stores the providers, and get resolves all three and
 * passes them to the constructor in that order, so each call makes a fresh view model.
 */
package com.ralleria.android.neutron.agegate.ui.internal;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgeGatePageViewViewModel_Factory implements Factory<AgeGatePageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public AgeGatePageViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public AgeGatePageViewViewModel get() {
    // The providers are queried in constructor argument order on each call, and none of their
    // results is cached here.
    return new AgeGatePageViewViewModel(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get());
  }

  public static AgeGatePageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new AgeGatePageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * Bypasses the providers and passes already resolved values straight to the constructor.
   */
  public static AgeGatePageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new AgeGatePageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
