/*
 * Builds HomePageViewViewModel from the Application, a start/stop/destroy lifecycle detector and a
 * PageViewReporter. The factory keeps one provider per constructor argument. create wraps the
 * providers, get resolves all three and calls the constructor, and newInstance takes values the
 * caller has already resolved, so no provider is consulted on that path.
 */
package com.ralleria.android.neutron.kids.library.internal.home;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageViewViewModel_Factory implements Factory<HomePageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public HomePageViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public HomePageViewViewModel get() {
    return new HomePageViewViewModel(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get());
  }

  public static HomePageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new HomePageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * The caller supplies ready objects here, so the scoping of the bindings plays no part. Nulls
   * pass straight into the constructor.
   */
  public static HomePageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new HomePageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
