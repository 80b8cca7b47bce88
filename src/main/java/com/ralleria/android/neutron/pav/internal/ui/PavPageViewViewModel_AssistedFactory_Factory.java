/*
 * Supplies PavPageViewViewModel_AssistedFactory objects for Dagger from three providers: the
 * application, the lifecycle detector and the page-view reporter. Unlike an ordinary factory,
 * get() passes the providers themselves to the assisted factory instead of their values. Nothing
 * is therefore resolved until PavPageViewViewModel_AssistedFactory.create(PavItem) runs, and each
 * of those calls reads all three providers anew. create() and newInstance() both only wrap the
 * given providers without calling any of them.
 */
package com.ralleria.android.neutron.pav.internal.ui;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.ExternalProcessPageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PavPageViewViewModel_AssistedFactory_Factory implements Factory<PavPageViewViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<ExternalProcessPageViewReporter> externalPageViewReporterProvider;

  public PavPageViewViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<ExternalProcessPageViewReporter> externalPageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.externalPageViewReporterProvider = externalPageViewReporterProvider;
  }

  @Override
  public PavPageViewViewModel_AssistedFactory get() {
    // Passes the providers unresolved, so the three values are read later, once per view model,
    // inside the assisted factory's create().
    return new PavPageViewViewModel_AssistedFactory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, externalPageViewReporterProvider);
  }

  public static PavPageViewViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<ExternalProcessPageViewReporter> externalPageViewReporterProvider) {
    return new PavPageViewViewModel_AssistedFactory_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, externalPageViewReporterProvider);
  }

  /**
   * Also takes providers rather than values, because the assisted factory's constructor expects
   * providers.
   */
  public static PavPageViewViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector,
      Provider<ExternalProcessPageViewReporter> externalPageViewReporter) {
    return new PavPageViewViewModel_AssistedFactory(application, onStartStopDestroyLifecycleDetector, externalPageViewReporter);
  }
}
