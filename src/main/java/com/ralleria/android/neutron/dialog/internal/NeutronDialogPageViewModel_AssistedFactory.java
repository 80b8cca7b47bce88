/*
 * Builds a new NeutronDialogPageViewModel on every create call. It pairs the caller's ReportConfig
 * with the application, the lifecycle detector and the page view reporter, each fetched from its
 * provider at the moment of the call.
 */
package com.ralleria.android.neutron.dialog.internal;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.dialog.ReportConfig;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements NeutronDialogPageViewModel.Factory. Injected dependencies come from providers, while
 * the report config is supplied on each create call.
 */
public final class NeutronDialogPageViewModel_AssistedFactory implements NeutronDialogPageViewModel.Factory {
  private final Provider<Application> application;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector;

  private final Provider<PageViewReporter> pageViewReporter;

  /**
   * Stores the providers only; none is called until create runs.
   */
  @Inject
  public NeutronDialogPageViewModel_AssistedFactory(Provider<Application> application,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector,
      Provider<PageViewReporter> pageViewReporter) {
    this.application = application;
    this.onStartStopDestroyLifecycleDetector = onStartStopDestroyLifecycleDetector;
    this.pageViewReporter = pageViewReporter;
  }

  @Override
  public NeutronDialogPageViewModel create(ReportConfig reportConfig) {
    // ReportConfig goes first, following the view model's constructor, and is passed on unchecked.
    return new NeutronDialogPageViewModel(reportConfig, application.get(), onStartStopDestroyLifecycleDetector.get(), pageViewReporter.get());
  }
}
