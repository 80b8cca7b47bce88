/*
 * Builds ProviderSectionViewModelDelegateFactoryImpl objects for Dagger from five dependency
 * providers. The constructor only stores the providers, and nothing is resolved until get() is
 * called. get() pulls one value from each provider and hands them to newInstance, which calls the
 * class constructor directly. Each get() therefore produces a new instance, and whether the
 * dependencies behind it are shared depends on the providers passed in. create is the static way
 * to build the factory, and newInstance serves callers that already hold the resolved
 * dependencies.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider.delegate;

import com.ralleria.android.neutron.commons.viewmodel.error.ErrorViewModelDelegate;
import com.ralleria.android.neutron.modulesapi.account.AccountActionCallsReporter;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.ralleria.android.neutron.settings.grownups.commons.internal.provider.AppAuthDataHolder;
import com.ralleria.android.neutron.settings.grownups.commons.internal.reporting.SettingsScreenReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderSectionViewModelDelegateFactoryImpl_Factory implements Factory<ProviderSectionViewModelDelegateFactoryImpl> {
  /**
   * Held unresolved so each dependency is looked up only when an instance is requested; all five
   * are set once in the constructor and never replaced.
   */
  private final Provider<AuthRoadblockConfig> authRoadblockConfigProvider;

  private final Provider<AccountActionCallsReporter> actionCallsReporterProvider;

  private final Provider<SettingsScreenReporter> settingsReporterProvider;

  private final Provider<AppAuthDataHolder> appAuthDataHolderProvider;

  private final Provider<ErrorViewModelDelegate> errorViewModelProvider;

  public ProviderSectionViewModelDelegateFactoryImpl_Factory(
      Provider<AuthRoadblockConfig> authRoadblockConfigProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<SettingsScreenReporter> settingsReporterProvider,
      Provider<AppAuthDataHolder> appAuthDataHolderProvider,
      Provider<ErrorViewModelDelegate> errorViewModelProvider) {
    this.authRoadblockConfigProvider = authRoadblockConfigProvider;
    this.actionCallsReporterProvider = actionCallsReporterProvider;
    this.settingsReporterProvider = settingsReporterProvider;
    this.appAuthDataHolderProvider = appAuthDataHolderProvider;
    this.errorViewModelProvider = errorViewModelProvider;
  }

  @Override
  public ProviderSectionViewModelDelegateFactoryImpl get() {
    // Every call resolves all five providers again, so this factory caches no dependency value
    // between calls.
    return newInstance(authRoadblockConfigProvider.get(), actionCallsReporterProvider.get(), settingsReporterProvider.get(), appAuthDataHolderProvider.get(), errorViewModelProvider.get());
  }

  public static ProviderSectionViewModelDelegateFactoryImpl_Factory create(
      Provider<AuthRoadblockConfig> authRoadblockConfigProvider,
      Provider<AccountActionCallsReporter> actionCallsReporterProvider,
      Provider<SettingsScreenReporter> settingsReporterProvider,
      Provider<AppAuthDataHolder> appAuthDataHolderProvider,
      Provider<ErrorViewModelDelegate> errorViewModelProvider) {
    return new ProviderSectionViewModelDelegateFactoryImpl_Factory(authRoadblockConfigProvider, actionCallsReporterProvider, settingsReporterProvider, appAuthDataHolderProvider, errorViewModelProvider);
  }

  /**
   * Skips the providers entirely; the five arguments reach the constructor in the order they are
   * received.
   */
  public static ProviderSectionViewModelDelegateFactoryImpl newInstance(
      AuthRoadblockConfig authRoadblockConfig, AccountActionCallsReporter actionCallsReporter,
      SettingsScreenReporter settingsReporter, AppAuthDataHolder appAuthDataHolder,
      ErrorViewModelDelegate errorViewModelDelegate) {
    return new ProviderSectionViewModelDelegateFactoryImpl(authRoadblockConfig, actionCallsReporter, settingsReporter, appAuthDataHolder, errorViewModelDelegate);
  }
}
