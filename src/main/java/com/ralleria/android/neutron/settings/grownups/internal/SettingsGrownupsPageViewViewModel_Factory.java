/*
 * Builds SettingsGrownupsPageViewViewModel objects from three providers: the Application, a
 * start/stop/destroy lifecycle detector and a page-view reporter. get asks each provider in that
 * order and passes the values to newInstance, which calls the view model's constructor. Nothing is
 * cached, so every get creates a new view model.
 */
package com.ralleria.android.neutron.settings.grownups.internal;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsGrownupsPageViewViewModel_Factory implements Factory<SettingsGrownupsPageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  /**
   * Only stores the providers, and none is called until get, so building this factory resolves
   * nothing.
   */
  public SettingsGrownupsPageViewViewModel_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public SettingsGrownupsPageViewViewModel get() {
    // If any provider throws, the view model is not created and the remaining providers are not
    // called.
    return newInstance(applicationProvider.get(), onStartStopDestroyLifecycleDetectorProvider.get(), pageViewReporterProvider.get());
  }

  public static SettingsGrownupsPageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new SettingsGrownupsPageViewViewModel_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * Argument order must match the view model constructor. It can also be used directly with values
   * already at hand, without going through the providers.
   */
  public static SettingsGrownupsPageViewViewModel newInstance(Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new SettingsGrownupsPageViewViewModel(application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
