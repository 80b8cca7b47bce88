/*
 * Builds AccountDetailsViewModel instances from seven providers, one per constructor argument. The
 * constructor and create only store the providers, and nothing is resolved until get runs. Each
 * get call asks every provider for a value at that moment and passes the seven results, in
 * declaration order, to newInstance. newInstance is the single place that calls the view model
 * constructor. Whether two get calls share a dependency depends on what each provider returns, not
 * on this class.
 */
package com.ralleria.android.neutron.account.internal.details;

import com.ralleria.android.neutron.auth.usecase.check.DropContentAccessUseCase;
import com.ralleria.android.neutron.auth.usecase.email.ResendEmailUseCase;
import com.ralleria.android.neutron.auth.usecase.user.CurrentUserDetailsUseCase;
import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter;
import com.ralleria.android.neutron.modulesapi.deviceconcurrency.DeviceConcurrencyConfigProvider;
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  /**
   * Providers are held instead of values so that resolution waits until get; all seven are final
   * and are set once by the constructor.
   */
  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  private final Provider<SettingsScreenReporter> settingsReporterProvider;

  private final Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider;

  private final Provider<CurrentUserDetailsUseCase> currentUserDetailsUseCaseProvider;

  private final Provider<ResendEmailUseCase> resendEmailUseCaseProvider;

  private final Provider<AccountActionCallsReporter> actionCallsReporterProvider;

  /**
   * Unlike its siblings, the field name has no extra Provider suffix, but it is still a javax
   * Provider and is resolved on every get call like the others.
   */
  private final Provider<DeviceConcurrencyConfigProvider> deviceConcurrencyConfigProvider;

  public AccountDetailsViewModel_Factory(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<SettingsScreenReporter> settingsReporterProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<CurrentUserDetailsUseCase> currentUserDetailsUseCaseProvider,
      Provider<ResendEmailUseCase> resendEmailUseCaseProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<DeviceConcurrencyConfigProvider> deviceConcurrencyConfigProvider) {
    this.errorViewModelProvider = errorViewModelProvider;
    this.settingsReporterProvider = settingsReporterProvider;
    this.dropContentAccessUseCaseProvider = dropContentAccessUseCaseProvider;
    this.currentUserDetailsUseCaseProvider = currentUserDetailsUseCaseProvider;
    this.resendEmailUseCaseProvider = resendEmailUseCaseProvider;
    this.actionCallsReporterProvider = actionCallsReporterProvider;
    this.deviceConcurrencyConfigProvider = deviceConcurrencyConfigProvider;
  }

  /**
   * Resolves the providers left to right in argument order, so a provider that throws stops
   * construction before later providers are asked. Nothing is cached here, so two calls yield two
   * distinct view models.
   */
  @Override
  public AccountDetailsViewModel get() {
    return newInstance(errorViewModelProvider.get(), settingsReporterProvider.get(), dropContentAccessUseCaseProvider.get(), currentUserDetailsUseCaseProvider.get(), resendEmailUseCaseProvider.get(), actionCallsReporterProvider.get(), deviceConcurrencyConfigProvider.get());
  }

  /**
   * Equivalent to calling the constructor and does no null checks. A null provider only surfaces
   * as a NullPointerException when get later calls it.
   */
  public static AccountDetailsViewModel_Factory create(
      Provider<ErrorViewModelDelegate> errorViewModelProvider,
      Provider<SettingsScreenReporter> settingsReporterProvider,
      Provider<DropContentAccessUseCase> dropContentAccessUseCaseProvider,
      Provider<CurrentUserDetailsUseCase> currentUserDetailsUseCaseProvider,
      Provider<ResendEmailUseCase> resendEmailUseCaseProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<DeviceConcurrencyConfigProvider> deviceConcurrencyConfigProvider) {
    return new AccountDetailsViewModel_Factory(errorViewModelProvider, settingsReporterProvider, dropContentAccessUseCaseProvider, currentUserDetailsUseCaseProvider, resendEmailUseCaseProvider, actionCallsReporterProvider, deviceConcurrencyConfigProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers. The argument order mirrors the AccountDetailsViewModel constructor.
   */
  public static AccountDetailsViewModel newInstance(ErrorViewModelDelegate errorViewModel,
      SettingsScreenReporter settingsReporter, DropContentAccessUseCase dropContentAccessUseCase,
      CurrentUserDetailsUseCase currentUserDetailsUseCase, ResendEmailUseCase resendEmailUseCase,
      AccountActionCallsReporter actionCallsReporter,
      DeviceConcurrencyConfigProvider deviceConcurrencyConfigProvider) {
    return new AccountDetailsViewModel(errorViewModel, settingsReporter, dropContentAccessUseCase, currentUserDetailsUseCase, resendEmailUseCase, actionCallsReporter, deviceConcurrencyConfigProvider);
  }
}
