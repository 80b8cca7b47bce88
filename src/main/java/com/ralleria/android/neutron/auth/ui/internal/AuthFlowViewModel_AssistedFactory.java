/*
 * Builds AuthFlowViewModel instances that need a caller-supplied AuthFlowStartConfig on top of six
 * injected dependencies. The injector fills the constructor with one Provider per dependency and
 * keeps them unresolved. Only when create(config) runs does it ask each Provider for a value, then
 * passes those values and the config to the view model constructor. Resolution therefore happens
 * once per create call and never at construction time.
 */
package com.ralleria.android.neutron.auth.ui.internal;

import com.ralleria.android.neutron.auth.ui.integrationapi.AuthFlowErrorDelegate;
import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.quadafen.playplex.domain.model.AppConfiguration;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AuthFlowViewModel_AssistedFactory implements AuthFlowViewModel.Factory {
  /**
   * Each field holds a Provider rather than a value, so nothing is resolved until create is
   * called.
   */
  private final Provider<DropContentAccessUseCase> dropContentAccessUseCase;

  private final Provider<AccountActionCallsReporter> actionCallsReporter;

  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTracker;

  private final Provider<AppConfiguration> appConfiguration;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepository;

  private final Provider<ErrorViewModelDelegate> errorViewModel;

  @Inject
  public AuthFlowViewModel_AssistedFactory(
      Provider<DropContentAccessUseCase> dropContentAccessUseCase,
      Provider<AccountActionCallsReporter> actionCallsReporter,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTracker,
      Provider<AppConfiguration> appConfiguration,
      Provider<AuthCheckInfoRepository> authCheckInfoRepository,
      @AuthFlowErrorDelegate Provider<ErrorViewModelDelegate> errorViewModel) {
    this.dropContentAccessUseCase = dropContentAccessUseCase;
    this.actionCallsReporter = actionCallsReporter;
    this.entryLocationTracker = entryLocationTracker;
    this.appConfiguration = appConfiguration;
    this.authCheckInfoRepository = authCheckInfoRepository;
    this.errorViewModel = errorViewModel;
  }

  /**
   * Implements AuthFlowViewModel.Factory, which is how callers turn a start config into a view
   * model without knowing the other dependencies.
   */
  @Override
  public AuthFlowViewModel create(AuthFlowStartConfig config) {
    // Resolves every Provider on each call, in the same order as the AuthFlowViewModel constructor
    // parameters, and appends config last; reordering either side would pass the wrong argument
    // wherever types coincide or fail to compile otherwise.
    return new AuthFlowViewModel(
      dropContentAccessUseCase.get(),
      actionCallsReporter.get(),
      entryLocationTracker.get(),
      appConfiguration.get(),
      authCheckInfoRepository.get(),
      errorViewModel.get(),
      config);
  }
}
