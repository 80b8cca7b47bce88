/*
 * Creates PavPageViewViewModel objects from a PavItem given by the caller plus three dependencies
 * taken from providers at the moment of each create() call. The constructor is annotated with
 * Inject, so Dagger can build this factory and hand it out as PavPageViewViewModel.Factory.
 * Callers therefore supply only the item, and the application, lifecycle detector and page-view
 * reporter are filled in here.
 */
package com.ralleria.android.neutron.pav.internal.ui;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.ExternalProcessPageViewReporter;
import com.ralleria.android.neutron.modulesapi.pav.model.PavItem;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PavPageViewViewModel_AssistedFactory implements PavPageViewViewModel.Factory {
  /**
   * Kept as providers so that each create() resolves fresh values instead of fixing them when the
   * factory is built.
   */
  private final Provider<Application> application;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector;

  private final Provider<ExternalProcessPageViewReporter> externalPageViewReporter;

  @Inject
  public PavPageViewViewModel_AssistedFactory(Provider<Application> application,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector,
      Provider<ExternalProcessPageViewReporter> externalPageViewReporter) {
    this.application = application;
    this.onStartStopDestroyLifecycleDetector = onStartStopDestroyLifecycleDetector;
    this.externalPageViewReporter = externalPageViewReporter;
  }

  @Override
  public PavPageViewViewModel create(PavItem pavItem) {
    // The arguments go to the constructor as application, item, detector, reporter; each call
    // builds a new view model and asks all three providers again.
    return new PavPageViewViewModel(application.get(), pavItem, onStartStopDestroyLifecycleDetector.get(), externalPageViewReporter.get());
  }
}
