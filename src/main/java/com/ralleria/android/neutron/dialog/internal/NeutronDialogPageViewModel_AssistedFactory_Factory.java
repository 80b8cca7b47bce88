/*
 * Produces NeutronDialogPageViewModel_AssistedFactory instances for Dagger from three providers:
 * the Application, an OnStartStopDestroyLifecycleDetector and a PageViewReporter. It hands all
 * three providers on without calling get() on them, so building the assisted factory triggers no
 * lookup here. The assisted factory then decides when each dependency is obtained.
 */
package com.ralleria.android.neutron.dialog.internal;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronDialogPageViewModel_AssistedFactory_Factory implements Factory<NeutronDialogPageViewModel_AssistedFactory> {
  /**
   * The three provider fields are set once in the constructor and only read afterwards, and each
   * is forwarded on every get().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public NeutronDialogPageViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public NeutronDialogPageViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory around the same three providers, so separate results
    // still draw their dependencies from shared sources.
    return newInstance(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  public static NeutronDialogPageViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new NeutronDialogPageViewModel_AssistedFactory_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * Takes providers rather than values, matching the assisted factory's constructor, which
   * receives them as they are.
   */
  public static NeutronDialogPageViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new NeutronDialogPageViewModel_AssistedFactory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }
}
