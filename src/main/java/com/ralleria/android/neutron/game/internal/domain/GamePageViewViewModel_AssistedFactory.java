/*
 * Builds a GamePageViewViewModel for a GameItem supplied at call time, combined with three
 * injected providers. The constructor only stores the providers. Nothing is resolved until create
 * runs, and then each provider's get() is called once per call.
 */
package com.ralleria.android.neutron.game.internal.domain;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.ralleria.android.neutron.modulesapi.game.model.GameItem;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GamePageViewViewModel_AssistedFactory implements GamePageViewViewModel.Factory {
  private final Provider<Application> application;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector;

  private final Provider<PageViewReporter> pageViewReporter;

  @Inject
  public GamePageViewViewModel_AssistedFactory(Provider<Application> application,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetector,
      Provider<PageViewReporter> pageViewReporter) {
    this.application = application;
    this.onStartStopDestroyLifecycleDetector = onStartStopDestroyLifecycleDetector;
    this.pageViewReporter = pageViewReporter;
  }

  @Override
  public GamePageViewViewModel create(GameItem item) {
    // A new view model is returned on every call, even for the same item. Whether the application,
    // detector and reporter are shared between calls depends on how their providers are scoped.
    return new GamePageViewViewModel(application.get(), onStartStopDestroyLifecycleDetector.get(), pageViewReporter.get(), item);
  }
}
