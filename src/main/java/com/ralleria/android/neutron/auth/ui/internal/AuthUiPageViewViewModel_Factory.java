/*
 * Creates AuthUiPageViewViewModel objects from the Application, an
 * OnStartStopDestroyLifecycleDetector and a PageViewReporter. The view model receives the
 * Application rather than an Activity, so this path gives it no activity reference. create holds
 * the providers unresolved, get resolves them on each call, and newInstance accepts ready values.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthUiPageViewViewModel_Factory implements Factory<AuthUiPageViewViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the start/stop/destroy lifecycle detector; this factory only passes it to the view
   * model and never calls it.
   */
  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public AuthUiPageViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public AuthUiPageViewViewModel get() {
    // Arguments are resolved left to right in constructor order: application, lifecycle detector,
    // then page view reporter. A new view model is built on every call.
    return new AuthUiPageViewViewModel(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get());
  }

  public static AuthUiPageViewViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new AuthUiPageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  public static AuthUiPageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new AuthUiPageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
