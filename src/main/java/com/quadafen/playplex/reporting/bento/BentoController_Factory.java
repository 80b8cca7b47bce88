/*
 * Builds BentoController for Dagger from two providers, passing a BentoWrapper and a
 * LoggerReporting to the controller's constructor in that order.
 */
package com.quadafen.playplex.reporting.bento;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BentoController_Factory implements Factory<BentoController> {
  private final Provider<BentoWrapper> bentoWrapperProvider;

  private final Provider<LoggerReporting> loggerReportingProvider;

  public BentoController_Factory(
      Provider<BentoWrapper> bentoWrapperProvider,
      Provider<LoggerReporting> loggerReportingProvider) {
    this.bentoWrapperProvider = bentoWrapperProvider;
    this.loggerReportingProvider = loggerReportingProvider;
  }

  @Override
  public BentoController get() {
    // Both providers are asked on every call, so each controller gets whatever they return at that
    // moment; nothing is cached here, and each call yields a new controller.
    return new BentoController(bentoWrapperProvider.get(), loggerReportingProvider.get());
  }

  public static BentoController_Factory create(
      Provider<BentoWrapper> bentoWrapperProvider,
      Provider<LoggerReporting> loggerReportingProvider) {
    return new BentoController_Factory(bentoWrapperProvider, loggerReportingProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static BentoController newInstance(BentoWrapper bentoWrapper,
      LoggerReporting loggerReporting) {
    return new BentoController(bentoWrapper, loggerReporting);
  }
}
