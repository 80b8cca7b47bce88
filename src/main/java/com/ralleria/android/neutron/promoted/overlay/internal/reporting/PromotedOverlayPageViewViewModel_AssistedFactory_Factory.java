/*
 * Supplies Dagger with PromotedOverlayPageViewViewModel_AssistedFactory objects. Unlike the
 * reporter factory, get does not call get on its providers. It hands the four Provider objects
 * themselves to newInstance, because the assisted factory resolves them only when a view model is
 * created. create is the static entry point that builds this factory from those providers.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.reporting;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reportbuilders.PageNameBuilder;
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedOverlayPageViewViewModel_AssistedFactory_Factory implements Factory<PromotedOverlayPageViewViewModel_AssistedFactory> {
  /**
   * These are kept as providers so dependencies stay unresolved until
   * PromotedOverlayPageViewViewModel_AssistedFactory.create needs them.
   */
  private final Provider<PageNameBuilder> pageNameBuilderProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public PromotedOverlayPageViewViewModel_AssistedFactory_Factory(
      Provider<PageNameBuilder> pageNameBuilderProvider,
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.pageNameBuilderProvider = pageNameBuilderProvider;
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public PromotedOverlayPageViewViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory; nothing is cached here, so any sharing depends on
    // how the component wraps this factory.
    return newInstance(pageNameBuilderProvider, applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * The static entry point stores the providers; no dependency is resolved at this stage.
   */
  public static PromotedOverlayPageViewViewModel_AssistedFactory_Factory create(
      Provider<PageNameBuilder> pageNameBuilderProvider,
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new PromotedOverlayPageViewViewModel_AssistedFactory_Factory(pageNameBuilderProvider, applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * Being static lets a component build the assisted factory directly from its own providers
   * without instantiating this class.
   */
  public static PromotedOverlayPageViewViewModel_AssistedFactory newInstance(
      Provider<PageNameBuilder> pageNameBuilderProvider, Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new PromotedOverlayPageViewViewModel_AssistedFactory(pageNameBuilderProvider, applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }
}
