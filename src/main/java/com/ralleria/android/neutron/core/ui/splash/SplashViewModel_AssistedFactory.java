/*
 * Builds one SplashViewModel per create call by joining thirteen injected providers with the three
 * values the caller passes: the intent, the error delegate and the winback flag. The constructor
 * only stores the providers. Each create call then calls get() on every provider except the two
 * winback ones. Whether those calls return a new object or a shared one depends on each binding's
 * scope. The two winback providers are resolved at most once per view model, and only when the
 * view model first asks for them.
 */
package com.ralleria.android.neutron.core.ui.splash;

import android.content.Intent;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.reports.reported.DeeplinkReporter;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.core.splash.LaunchParametersHandler;
import com.ralleria.android.neutron.core.splash.init.InitializeApplicationUseCase;
import com.ralleria.android.neutron.core.splash.init.PerformOnlyAsyncPostInitializationUseCase;
import com.ralleria.android.neutron.core.splash.reporting.reporter.SplashReporter;
import com.ralleria.android.neutron.modulesapi.auth.ShouldShowWinbackSubscriptionScreenStrategy;
import com.ralleria.android.neutron.modulesapi.auth.usecase.GetWinbackSubscriptionScreenDataUseCase;
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig;
import com.quadafen.playplex.reporting.PageTrackingNotifier;

import dagger.internal.DoubleCheck;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements SplashViewModel.Factory. Injected dependencies come from providers (the winback ones as
 * dagger Lazy), while the launch intent, the error delegate and the winback flag are supplied on each
 * create call.
 */
public final class SplashViewModel_AssistedFactory implements SplashViewModel.Factory {
  private final Provider<SplashLayoutConfig> splashLayoutConfig;

  private final Provider<SingletonDisposables> singletonDisposables;

  private final Provider<DeeplinkReporter> deeplinkReporter;

  private final Provider<SplashReporter> splashReporter;

  private final Provider<InitializeApplicationUseCase> initializeApplicationUseCase;

  private final Provider<PerformOnlyAsyncPostInitializationUseCase> performOnlyAsyncPostInitializationUseCase;

  private final Provider<SplashPrefetcher> splashPrefetcher;

  /**
   * Typed on the concrete implementation rather than an interface, so SplashViewModel receives
   * exactly that class.
   */
  private final Provider<InitCompleteForCurrentVersionStorageImpl> initCompleteForCurrentVersionStorage;

  /**
   * Read only through DoubleCheck.lazy in create, so its get() runs only if the view model calls
   * get() on the Lazy.
   */
  private final Provider<GetWinbackSubscriptionScreenDataUseCase> getWinbackSubscriptionScreenDataUseCase;

  /**
   * Like the provider above, resolved only on demand through the view model's Lazy, and then
   * cached inside it.
   */
  private final Provider<ShouldShowWinbackSubscriptionScreenStrategy> shouldShowWinbackSubscriptionStrategy;

  private final Provider<SplashViewModel.ErrorHandlingStrategy> errorHandlingStrategy;

  private final Provider<PageTrackingNotifier> trackerNotifier;

  private final Provider<LaunchParametersHandler> launchParametersHandler;

  /**
   * Stores the providers without calling them, so building this factory never builds any splash
   * dependency.
   */
  @Inject
  public SplashViewModel_AssistedFactory(
      Provider<SplashLayoutConfig> splashLayoutConfig,
      Provider<SingletonDisposables> singletonDisposables,
      Provider<DeeplinkReporter> deeplinkReporter,
      Provider<SplashReporter> splashReporter,
      Provider<InitializeApplicationUseCase> initializeApplicationUseCase,
      Provider<PerformOnlyAsyncPostInitializationUseCase> performOnlyAsyncPostInitializationUseCase,
      Provider<SplashPrefetcher> splashPrefetcher,
      Provider<InitCompleteForCurrentVersionStorageImpl> initCompleteForCurrentVersionStorage,
      Provider<GetWinbackSubscriptionScreenDataUseCase> getWinbackSubscriptionScreenDataUseCase,
      Provider<ShouldShowWinbackSubscriptionScreenStrategy> shouldShowWinbackSubscriptionStrategy,
      Provider<SplashViewModel.ErrorHandlingStrategy> errorHandlingStrategy,
      Provider<PageTrackingNotifier> trackerNotifier,
      Provider<LaunchParametersHandler> launchParametersHandler) {
    this.splashLayoutConfig = splashLayoutConfig;
    this.singletonDisposables = singletonDisposables;
    this.deeplinkReporter = deeplinkReporter;
    this.splashReporter = splashReporter;
    this.initializeApplicationUseCase = initializeApplicationUseCase;
    this.performOnlyAsyncPostInitializationUseCase = performOnlyAsyncPostInitializationUseCase;
    this.splashPrefetcher = splashPrefetcher;
    this.initCompleteForCurrentVersionStorage = initCompleteForCurrentVersionStorage;
    this.getWinbackSubscriptionScreenDataUseCase = getWinbackSubscriptionScreenDataUseCase;
    this.shouldShowWinbackSubscriptionStrategy = shouldShowWinbackSubscriptionStrategy;
    this.errorHandlingStrategy = errorHandlingStrategy;
    this.trackerNotifier = trackerNotifier;
    this.launchParametersHandler = launchParametersHandler;
  }

  /**
   * Every call builds a new view model. The three caller values are passed through unchecked, so a
   * null intent or delegate reaches SplashViewModel as is.
   */
  @Override
  public SplashViewModel create(Intent intent, ErrorViewModelDelegate errorViewModel,
      boolean winbackSubscriptionActive) {
    // Arguments follow SplashViewModel's constructor order, not the order of create's parameters:
    // errorViewModel goes before intent, and the winback flag follows them. Each call wraps the
    // winback providers in a fresh DoubleCheck.lazy, so two view models never share a cached
    // winback instance.
    return new SplashViewModel(splashLayoutConfig.get(), singletonDisposables.get(), deeplinkReporter.get(), splashReporter.get(), initializeApplicationUseCase.get(), performOnlyAsyncPostInitializationUseCase.get(), splashPrefetcher.get(), initCompleteForCurrentVersionStorage.get(), DoubleCheck.lazy(getWinbackSubscriptionScreenDataUseCase), DoubleCheck.lazy(shouldShowWinbackSubscriptionStrategy), errorHandlingStrategy.get(), errorViewModel, intent, winbackSubscriptionActive, trackerNotifier.get(), launchParametersHandler.get());
  }
}
