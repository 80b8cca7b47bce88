/*
 * Builds SettingsNavigatorFactoryImpl instances for Dagger. The factory holds one provider per
 * constructor argument, and each get() asks both for a value and passes them to newInstance, which
 * only calls the constructor. create() is the static way to build the factory from providers,
 * while newInstance serves callers that already hold the dependencies.
 */
package com.ralleria.android.neutron.settings.internal;

import com.ralleria.android.neutron.modulesapi.common.ActivityExtrasProvider;
import com.ralleria.android.neutron.settings.internal.reporting.SettingsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsNavigatorFactoryImpl_Factory implements Factory<SettingsNavigatorFactoryImpl> {
  private final Provider<ActivityExtrasProvider> activityExtrasProvider;

  private final Provider<SettingsReporter> reporterProvider;

  public SettingsNavigatorFactoryImpl_Factory(
      Provider<ActivityExtrasProvider> activityExtrasProvider,
      Provider<SettingsReporter> reporterProvider) {
    this.activityExtrasProvider = activityExtrasProvider;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public SettingsNavigatorFactoryImpl get() {
    // Providers are asked in constructor-argument order, and nothing is cached here, so every call
    // constructs a new navigator factory.
    return newInstance(activityExtrasProvider.get(), reporterProvider.get());
  }

  public static SettingsNavigatorFactoryImpl_Factory create(
      Provider<ActivityExtrasProvider> activityExtrasProvider,
      Provider<SettingsReporter> reporterProvider) {
    return new SettingsNavigatorFactoryImpl_Factory(activityExtrasProvider, reporterProvider);
  }

  public static SettingsNavigatorFactoryImpl newInstance(
      ActivityExtrasProvider activityExtrasProvider, SettingsReporter reporter) {
    return new SettingsNavigatorFactoryImpl(activityExtrasProvider, reporter);
  }
}
