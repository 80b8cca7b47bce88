/*
 * Dagger Factory that yields GamePageViewViewModel_AssistedFactory objects from three stored
 * providers. The Provider objects themselves are handed to the new instance, so the Application,
 * lifecycle detector and reporter are resolved later, once per create call on the assisted
 * factory. The static create builds this Factory; get and the static newInstance build the
 * product.
 */
package com.ralleria.android.neutron.game.internal.domain;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePageViewViewModel_AssistedFactory_Factory implements Factory<GamePageViewViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public GamePageViewViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider = onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  @Override
  public GamePageViewViewModel_AssistedFactory get() {
    // No instance is cached, so each get returns a separate assisted factory that shares the same
    // three providers.
    return newInstance(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * create only stores the providers and resolves nothing, so a provider that would fail does not
   * fail here.
   */
  public static GamePageViewViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new GamePageViewViewModel_AssistedFactory_Factory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }

  /**
   * Takes providers rather than resolved values, so no get() runs in this method. The argument
   * order, application then detector then reporter, must match the assisted factory's constructor.
   */
  public static GamePageViewViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new GamePageViewViewModel_AssistedFactory(applicationProvider, onStartStopDestroyLifecycleDetectorProvider, pageViewReporterProvider);
  }
}
