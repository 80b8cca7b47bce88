/*
 * Builds AuthPickerPageViewViewModel objects from three Dagger providers: an Application, an
 * OnStartStopDestroyLifecycleDetector and a PageViewReporter. The providers are held from
 * construction or from create. Each get() pulls one value from every provider and hands them to
 * newInstance, which calls the view model's constructor. Callers that already hold the three
 * values can call newInstance directly and skip the providers.
 */
package com.ralleria.android.neutron.auth.ui.internal.picker;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPickerPageViewViewModel_Factory implements Factory<AuthPickerPageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  /**
   * Providers are stored without checks, so a null one fails with a NullPointerException only when
   * get() runs.
   */
  public AuthPickerPageViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  /**
   * Every call constructs a new view model, passing application, detector and reporter in that
   * order. Whether those dependencies are shared between view models depends on how each provider
   * is scoped.
   */
  @Override
  public AuthPickerPageViewViewModel get() {
    return newInstance(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get());
  }

  public static AuthPickerPageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new AuthPickerPageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  public static AuthPickerPageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new AuthPickerPageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
