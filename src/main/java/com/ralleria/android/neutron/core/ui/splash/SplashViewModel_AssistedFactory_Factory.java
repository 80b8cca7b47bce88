/*
 * Supplies SplashViewModel_AssistedFactory to the dagger graph. It holds the same thirteen
 * providers the assisted factory needs. get() passes the providers themselves to newInstance
 * without resolving them, so no splash dependency is built until the assisted factory's create
 * runs. The static create builds this provider from the graph's providers, and newInstance builds
 * the assisted factory directly from them. Each get() returns a new assisted factory; any sharing
 * comes from whatever scoping wraps this provider.
 */
package com.ralleria.android.neutron.core.ui.splash;

import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.commons.reports.reported.DeeplinkReporter;
import com.ralleria.android.neutron.core.splash.LaunchParametersHandler;
import com.ralleria.android.neutron.core.splash.init.InitializeApplicationUseCase;
import com.ralleria.android.neutron.core.splash.init.PerformOnlyAsyncPostInitializationUseCase;
import com.ralleria.android.neutron.core.splash.reporting.reporter.SplashReporter;
import com.ralleria.android.neutron.modulesapi.auth.ShouldShowWinbackSubscriptionScreenStrategy;
import com.ralleria.android.neutron.modulesapi.auth.usecase.GetWinbackSubscriptionScreenDataUseCase;
import com.ralleria.android.neutron.modulesapi.core.SplashLayoutConfig;
import com.quadafen.playplex.reporting.PageTrackingNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Factory makes this usable wherever a Provider of the assisted factory is expected.
 */
public final class SplashViewModel_AssistedFactory_Factory implements Factory<SplashViewModel_AssistedFactory> {
  private final Provider<SplashLayoutConfig> splashLayoutConfigProvider;

  private final Provider<SingletonDisposables> singletonDisposablesProvider;

  private final Provider<DeeplinkReporter> deeplinkReporterProvider;

  private final Provider<SplashReporter> splashReporterProvider;

  private final Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider;

  private final Provider<PerformOnlyAsyncPostInitializationUseCase> performOnlyAsyncPostInitializationUseCaseProvider;

  private final Provider<SplashPrefetcher> splashPrefetcherProvider;

  /**
   * The concrete storage class is requested here, so the graph must be able to provide that exact
   * type, not only an interface it implements.
   */
  private final Provider<InitCompleteForCurrentVersionStorageImpl> initCompleteForCurrentVersionStorageProvider;

  /**
   * Passed on unresolved like the rest; in the end it is only turned into a Lazy inside each view
   * model's create call.
   */
  private final Provider<GetWinbackSubscriptionScreenDataUseCase> getWinbackSubscriptionScreenDataUseCaseProvider;

  private final Provider<ShouldShowWinbackSubscriptionScreenStrategy> shouldShowWinbackSubscriptionStrategyProvider;

  private final Provider<SplashViewModel.ErrorHandlingStrategy> errorHandlingStrategyProvider;

  private final Provider<PageTrackingNotifier> trackerNotifierProvider;

  private final Provider<LaunchParametersHandler> launchParametersHandlerProvider;

  /**
   * Only assigns fields and calls no provider, so constructing this factory never triggers any
   * dependency.
   */
  public SplashViewModel_AssistedFactory_Factory(
      Provider<SplashLayoutConfig> splashLayoutConfigProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DeeplinkReporter> deeplinkReporterProvider,
      Provider<SplashReporter> splashReporterProvider,
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider,
      Provider<PerformOnlyAsyncPostInitializationUseCase> performOnlyAsyncPostInitializationUseCaseProvider,
      Provider<SplashPrefetcher> splashPrefetcherProvider,
      Provider<InitCompleteForCurrentVersionStorageImpl> initCompleteForCurrentVersionStorageProvider,
      Provider<GetWinbackSubscriptionScreenDataUseCase> getWinbackSubscriptionScreenDataUseCaseProvider,
      Provider<ShouldShowWinbackSubscriptionScreenStrategy> shouldShowWinbackSubscriptionStrategyProvider,
      Provider<SplashViewModel.ErrorHandlingStrategy> errorHandlingStrategyProvider,
      Provider<PageTrackingNotifier> trackerNotifierProvider,
      Provider<LaunchParametersHandler> launchParametersHandlerProvider) {
    // All thirteen parameter lists in this class share the same types in the same order. Because
    // every Provider type here is distinct, swapping two of them fails to compile instead of
    // silently mixing up dependencies.
    this.splashLayoutConfigProvider = splashLayoutConfigProvider;
    this.singletonDisposablesProvider = singletonDisposablesProvider;
    this.deeplinkReporterProvider = deeplinkReporterProvider;
    this.splashReporterProvider = splashReporterProvider;
    this.initializeApplicationUseCaseProvider = initializeApplicationUseCaseProvider;
    this.performOnlyAsyncPostInitializationUseCaseProvider = performOnlyAsyncPostInitializationUseCaseProvider;
    this.splashPrefetcherProvider = splashPrefetcherProvider;
    this.initCompleteForCurrentVersionStorageProvider = initCompleteForCurrentVersionStorageProvider;
    this.getWinbackSubscriptionScreenDataUseCaseProvider = getWinbackSubscriptionScreenDataUseCaseProvider;
    this.shouldShowWinbackSubscriptionStrategyProvider = shouldShowWinbackSubscriptionStrategyProvider;
    this.errorHandlingStrategyProvider = errorHandlingStrategyProvider;
    this.trackerNotifierProvider = trackerNotifierProvider;
    this.launchParametersHandlerProvider = launchParametersHandlerProvider;
  }

  /**
   * Unlike a plain factory, get() does not call get() on the providers. The assisted factory needs
   * the providers themselves so it can resolve them again on every create call.
   */
  @Override
  public SplashViewModel_AssistedFactory get() {
    // Each call returns a new SplashViewModel_AssistedFactory, although all of them share the same
    // underlying provider objects.
    return newInstance(splashLayoutConfigProvider, singletonDisposablesProvider, deeplinkReporterProvider, splashReporterProvider, initializeApplicationUseCaseProvider, performOnlyAsyncPostInitializationUseCaseProvider, splashPrefetcherProvider, initCompleteForCurrentVersionStorageProvider, getWinbackSubscriptionScreenDataUseCaseProvider, shouldShowWinbackSubscriptionStrategyProvider, errorHandlingStrategyProvider, trackerNotifierProvider, launchParametersHandlerProvider);
  }

  /**
   * Static entry point that only forwards to the constructor. Code that holds providers calls this
   * instead of using new.
   */
  public static SplashViewModel_AssistedFactory_Factory create(
      Provider<SplashLayoutConfig> splashLayoutConfigProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DeeplinkReporter> deeplinkReporterProvider,
      Provider<SplashReporter> splashReporterProvider,
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider,
      Provider<PerformOnlyAsyncPostInitializationUseCase> performOnlyAsyncPostInitializationUseCaseProvider,
      Provider<SplashPrefetcher> splashPrefetcherProvider,
      Provider<InitCompleteForCurrentVersionStorageImpl> initCompleteForCurrentVersionStorageProvider,
      Provider<GetWinbackSubscriptionScreenDataUseCase> getWinbackSubscriptionScreenDataUseCaseProvider,
      Provider<ShouldShowWinbackSubscriptionScreenStrategy> shouldShowWinbackSubscriptionStrategyProvider,
      Provider<SplashViewModel.ErrorHandlingStrategy> errorHandlingStrategyProvider,
      Provider<PageTrackingNotifier> trackerNotifierProvider,
      Provider<LaunchParametersHandler> launchParametersHandlerProvider) {
    // No argument is checked here; a null provider fails later, when the assisted factory's create
    // calls get() on it.
    return new SplashViewModel_AssistedFactory_Factory(splashLayoutConfigProvider, singletonDisposablesProvider, deeplinkReporterProvider, splashReporterProvider, initializeApplicationUseCaseProvider, performOnlyAsyncPostInitializationUseCaseProvider, splashPrefetcherProvider, initCompleteForCurrentVersionStorageProvider, getWinbackSubscriptionScreenDataUseCaseProvider, shouldShowWinbackSubscriptionStrategyProvider, errorHandlingStrategyProvider, trackerNotifierProvider, launchParametersHandlerProvider);
  }

  /**
   * Takes providers rather than resolved instances, since the assisted factory's constructor
   * stores providers.
   */
  public static SplashViewModel_AssistedFactory newInstance(
      Provider<SplashLayoutConfig> splashLayoutConfigProvider,
      Provider<SingletonDisposables> singletonDisposablesProvider,
      Provider<DeeplinkReporter> deeplinkReporterProvider,
      Provider<SplashReporter> splashReporterProvider,
      Provider<InitializeApplicationUseCase> initializeApplicationUseCaseProvider,
      Provider<PerformOnlyAsyncPostInitializationUseCase> performOnlyAsyncPostInitializationUseCaseProvider,
      Provider<SplashPrefetcher> splashPrefetcherProvider,
      Provider<InitCompleteForCurrentVersionStorageImpl> initCompleteForCurrentVersionStorageProvider,
      Provider<GetWinbackSubscriptionScreenDataUseCase> getWinbackSubscriptionScreenDataUseCaseProvider,
      Provider<ShouldShowWinbackSubscriptionScreenStrategy> shouldShowWinbackSubscriptionStrategyProvider,
      Provider<SplashViewModel.ErrorHandlingStrategy> errorHandlingStrategyProvider,
      Provider<PageTrackingNotifier> trackerNotifierProvider,
      Provider<LaunchParametersHandler> launchParametersHandlerProvider) {
    // Builds the assisted factory directly, for callers that already hold the providers.
    return new SplashViewModel_AssistedFactory(splashLayoutConfigProvider, singletonDisposablesProvider, deeplinkReporterProvider, splashReporterProvider, initializeApplicationUseCaseProvider, performOnlyAsyncPostInitializationUseCaseProvider, splashPrefetcherProvider, initCompleteForCurrentVersionStorageProvider, getWinbackSubscriptionScreenDataUseCaseProvider, shouldShowWinbackSubscriptionStrategyProvider, errorHandlingStrategyProvider, trackerNotifierProvider, launchParametersHandlerProvider);
  }
}
