/*
 * Builds SignUpPageViewViewModel instances for Dagger. get resolves the application, the
 * start/stop/destroy lifecycle detector and the page-view reporter, in that order. It forwards
 * them to newInstance, which invokes the view model's constructor.
 */
package com.ralleria.android.neutron.account.internal.signup;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPageViewViewModel_Factory implements Factory<SignUpPageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector>
      onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  /**
   * Only stores the three providers; none is read until get, so construction itself does no
   * lookups.
   */
  public SignUpPageViewViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider =
        onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  /**
   * A new SignUpPageViewViewModel is built on each call. Whether the application, detector or
   * reporter objects are shared across calls depends only on the providers.
   */
  @Override
  public SignUpPageViewViewModel get() {
    return newInstance(
        applicationProvider.get(),
        onStartStopDestroyLifecycleDetectorProvider.get(),
        pageViewReporterProvider.get());
  }

  public static SignUpPageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new SignUpPageViewViewModel_Factory(
        applicationProvider,
        onStartStopDestroyLifecycleDetectorProvider,
        pageViewReporterProvider);
  }

  /**
   * A direct construction path for callers that already hold the three values; the argument order
   * matches the view model's constructor.
   */
  public static SignUpPageViewViewModel newInstance(
      Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new SignUpPageViewViewModel(
        application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
