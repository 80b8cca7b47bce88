/*
 * Builds SignInPageViewViewModel instances for Dagger. get reads the application, the
 * start/stop/destroy lifecycle detector and the page-view reporter from their providers, in that
 * order. It passes them to newInstance, which calls the view model's constructor.
 */
package com.ralleria.android.neutron.account.internal.signin;

import android.app.Application;

import com.ralleria.android.neutron.modulesapi.bento.reporter.PageViewReporter;
import com.quadafen.playplex.utils.lifecycle.OnStartStopDestroyLifecycleDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPageViewViewModel_Factory implements Factory<SignInPageViewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<OnStartStopDestroyLifecycleDetector>
      onStartStopDestroyLifecycleDetectorProvider;

  private final Provider<PageViewReporter> pageViewReporterProvider;

  public SignInPageViewViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.onStartStopDestroyLifecycleDetectorProvider =
        onStartStopDestroyLifecycleDetectorProvider;
    this.pageViewReporterProvider = pageViewReporterProvider;
  }

  /**
   * Each call constructs a new view model, since newInstance always uses new; only the three
   * arguments may be shared, depending on what the providers return.
   */
  @Override
  public SignInPageViewViewModel get() {
    return newInstance(
        applicationProvider.get(),
        onStartStopDestroyLifecycleDetectorProvider.get(),
        pageViewReporterProvider.get());
  }

  /**
   * Equivalent to the constructor: it only wraps the three providers and reads none of them until
   * get.
   */
  public static SignInPageViewViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<OnStartStopDestroyLifecycleDetector> onStartStopDestroyLifecycleDetectorProvider,
      Provider<PageViewReporter> pageViewReporterProvider) {
    return new SignInPageViewViewModel_Factory(
        applicationProvider,
        onStartStopDestroyLifecycleDetectorProvider,
        pageViewReporterProvider);
  }

  /**
   * Lets callers that already hold the three values build the view model without providers; the
   * argument order matches the constructor's.
   */
  public static SignInPageViewViewModel newInstance(
      Application application,
      OnStartStopDestroyLifecycleDetector onStartStopDestroyLifecycleDetector,
      PageViewReporter pageViewReporter) {
    return new SignInPageViewViewModel(
        application, onStartStopDestroyLifecycleDetector, pageViewReporter);
  }
}
