/*
 * Builds NewRelicCrashReporting from a NewRelicConfig, the Application and a
 * SingletonApplicationCallbacks. The three providers are stored at construction; get fetches one
 * value from each and hands them to newInstance, which calls the constructor. The factory keeps no
 * instance, so every get constructs a new one.
 */
package com.ralleria.android.neutron.reporting.error;

import android.app.Application;

import com.sybenia.shared.singleton.disposer.SingletonApplicationCallbacks;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewRelicCrashReporting_Factory implements Factory<NewRelicCrashReporting> {
  private final Provider<NewRelicConfig> configProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SingletonApplicationCallbacks> applicationCallbacksProvider;

  public NewRelicCrashReporting_Factory(Provider<NewRelicConfig> configProvider,
      Provider<Application> applicationProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    this.configProvider = configProvider;
    this.applicationProvider = applicationProvider;
    this.applicationCallbacksProvider = applicationCallbacksProvider;
  }

  @Override
  public NewRelicCrashReporting get() {
    // Values are fetched in parameter order: config, then application, then callbacks.
    return newInstance(configProvider.get(), applicationProvider.get(), applicationCallbacksProvider.get());
  }

  public static NewRelicCrashReporting_Factory create(Provider<NewRelicConfig> configProvider,
      Provider<Application> applicationProvider,
      Provider<SingletonApplicationCallbacks> applicationCallbacksProvider) {
    return new NewRelicCrashReporting_Factory(configProvider, applicationProvider, applicationCallbacksProvider);
  }

  /**
   * Constructs directly from ready values, bypassing the providers.
   */
  public static NewRelicCrashReporting newInstance(NewRelicConfig config, Application application,
      SingletonApplicationCallbacks applicationCallbacks) {
    return new NewRelicCrashReporting(config, application, applicationCallbacks);
  }
}
