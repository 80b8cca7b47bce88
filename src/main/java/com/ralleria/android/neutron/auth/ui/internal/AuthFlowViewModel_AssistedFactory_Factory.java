/*
 * Makes AuthFlowViewModel_AssistedFactory available to the Dagger graph as a Factory. It holds the
 * same six Providers the assisted factory needs and hands them over as Providers, not as resolved
 * values. Obtaining the assisted factory therefore resolves none of the view model's dependencies;
 * that waits for AuthFlowViewModel_AssistedFactory.create(config). The static create builds this
 * factory from the Providers, get builds an assisted factory from the stored ones, and newInstance
 * builds one from any Providers passed in.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.quadafen.playplex.domain.model.AppConfiguration;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory, so the graph calls get whenever an
 * AuthFlowViewModel_AssistedFactory is requested.
 */
public final class AuthFlowViewModel_AssistedFactory_Factory implements Factory<AuthFlowViewModel_AssistedFactory> {
  /**
   * Each of the six fields is the Provider later handed unchanged to the assisted factory, whose
   * matching field it becomes.
   */
  private final Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider;

  private final Provider<AccountActionCallsReporter> actionCallsReporterProvider;

  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  /**
   * Stores the Providers only; no get is called here, so building this factory never creates any
   * dependency.
   */
  public AuthFlowViewModel_AssistedFactory_Factory(
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<ErrorViewModelDelegate> errorViewModelProvider) {
    this.dropContentAccessUseCaseProvider = dropContentAccessUseCaseProvider;
    this.actionCallsReporterProvider = actionCallsReporterProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.errorViewModelProvider = errorViewModelProvider;
  }

  /**
   * Each call returns a new AuthFlowViewModel_AssistedFactory, though all of them share the same
   * six Provider objects.
   */
  @Override
  public AuthFlowViewModel_AssistedFactory get() {
    // Unlike the other factories here, this passes the Provider fields themselves rather than
    // calling get on them. The assisted factory constructor takes Providers, and passing them on
    // keeps resolution deferred until a start config exists.
    return newInstance(dropContentAccessUseCaseProvider, actionCallsReporterProvider, entryLocationTrackerProvider, appConfigurationProvider, authCheckInfoRepositoryProvider, errorViewModelProvider);
  }

  /**
   * Static entry point equal to calling the constructor; the graph uses it to build this factory
   * from its Providers.
   */
  public static AuthFlowViewModel_AssistedFactory_Factory create(
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<ErrorViewModelDelegate> errorViewModelProvider) {
    return new AuthFlowViewModel_AssistedFactory_Factory(dropContentAccessUseCaseProvider, actionCallsReporterProvider, entryLocationTrackerProvider, appConfigurationProvider, authCheckInfoRepositoryProvider, errorViewModelProvider);
  }

  /**
   * Builds the assisted factory straight from Providers, letting code with its own Providers skip
   * this Factory; argument order must match the AuthFlowViewModel_AssistedFactory constructor.
   */
  public static AuthFlowViewModel_AssistedFactory newInstance(
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<ErrorViewModelDelegate> errorViewModelProvider) {
    return new AuthFlowViewModel_AssistedFactory(dropContentAccessUseCaseProvider, actionCallsReporterProvider, entryLocationTrackerProvider, appConfigurationProvider, authCheckInfoRepositoryProvider, errorViewModelProvider);
  }
}
