/*
 * Creates PromotedOverlayPageViewViewModel instances for a given PromotedContent, combining that
 * caller-supplied value with four injected dependencies. The dependencies are held as providers
 * and resolved inside create, so each new view model gets what the providers return at that
 * moment.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.reporting;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reportbuilders.PageNameBuilder;
import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.domain.model.PromotedContent;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PromotedOverlayPageViewViewModel_AssistedFactory implements PromotedOverlayPageViewViewModel.Factory {
  /**
   * These are providers, not instances: nothing is fetched until create runs.
   */
  private final Provider<PageNameBuilder> pageNameBuilder;

  private final Provider<Application> application;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector;

  private final Provider<PageViewReporter> pageViewReporter;

  @Inject
  public PromotedOverlayPageViewViewModel_AssistedFactory(Provider<PageNameBuilder> pageNameBuilder,
      Provider<Application> application,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector,
      Provider<PageViewReporter> pageViewReporter) {
    this.pageNameBuilder = pageNameBuilder;
    this.application = application;
    this.onStartStopDestroyLifecycleDetector = onStartStopDestroyLifecycleDetector;
    this.pageViewReporter = pageViewReporter;
  }

  @Override
  public PromotedOverlayPageViewViewModel create(PromotedContent content) {
    // The argument order must match the view model constructor: content first, then page name
    // builder, application, lifecycle detector and page view reporter.
    return new PromotedOverlayPageViewViewModel(content, pageNameBuilder.get(), application.get(), onStartStopDestroyLifecycleDetector.get(), pageViewReporter.get());
  }
}
