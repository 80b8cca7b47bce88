/*
 * Provides AuthRoadblockFlowControllerFactoryImpl to Dagger from four dependencies: the app
 * configuration, an auth roadblock config, an age gate flow controller factory and a GDPR consent
 * flow repository. The providers are only stored when the factory is built. A get() call resolves
 * each of them and forwards the values to newInstance, which runs the target constructor. create()
 * and the constructor produce equivalent factories, and newInstance is the path for callers that
 * hold ready dependencies.
 */
package com.ralleria.android.neutron.kids.library.internal.roadblock;

import com.ralleria.android.neutron.modulesapi.agegate.AgeGateFlowControllerFactory;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthRoadblockConfig;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRoadblockFlowControllerFactoryImpl_Factory implements Factory<AuthRoadblockFlowControllerFactoryImpl> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AuthRoadblockConfig> roadblockConfigProvider;

  private final Provider<AgeGateFlowControllerFactory> ageGateFlowControllerFactoryProvider;

  private final Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider;

  public AuthRoadblockFlowControllerFactoryImpl_Factory(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AgeGateFlowControllerFactory> ageGateFlowControllerFactoryProvider,
      Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.roadblockConfigProvider = roadblockConfigProvider;
    this.ageGateFlowControllerFactoryProvider = ageGateFlowControllerFactoryProvider;
    this.gdprConsentFlowRepositoryProvider = gdprConsentFlowRepositoryProvider;
  }

  @Override
  public AuthRoadblockFlowControllerFactoryImpl get() {
    // The four providers are asked in constructor order, so a provider with side effects runs
    // before the ones after it. Each call returns a distinct factory object built with new.
    return newInstance(appConfigurationProvider.get(), roadblockConfigProvider.get(), ageGateFlowControllerFactoryProvider.get(), gdprConsentFlowRepositoryProvider.get());
  }

  public static AuthRoadblockFlowControllerFactoryImpl_Factory create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthRoadblockConfig> roadblockConfigProvider,
      Provider<AgeGateFlowControllerFactory> ageGateFlowControllerFactoryProvider,
      Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider) {
    return new AuthRoadblockFlowControllerFactoryImpl_Factory(appConfigurationProvider, roadblockConfigProvider, ageGateFlowControllerFactoryProvider, gdprConsentFlowRepositoryProvider);
  }

  /**
   * The roadblockConfigProvider field feeds the authRoadblockConfig parameter; the names differ,
   * but position and type tie them together.
   */
  public static AuthRoadblockFlowControllerFactoryImpl newInstance(
      AppConfiguration appConfiguration, AuthRoadblockConfig authRoadblockConfig,
      AgeGateFlowControllerFactory ageGateFlowControllerFactory, GdprConsentFlowRepository gdprConsentFlowRepository) {
    return new AuthRoadblockFlowControllerFactoryImpl(appConfiguration, authRoadblockConfig, ageGateFlowControllerFactory, gdprConsentFlowRepository);
  }
}
