/*
 * Wires the ten dependencies of InitializeApplicationUseCase for Dagger, holding one Provider per
 * dependency and turning them into constructor arguments in get(). Three of them, the GDPR consent
 * flow repository, the domain model updater and the splash config, are resolved immediately; the
 * other seven are wrapped with DoubleCheck.lazy, so they are built only when the use case first
 * calls get() on the Lazy. create() builds the factory from the graph's providers, and
 * newInstance() is the constructor call with the same mixed eager and lazy parameter shape.
 */
package com.ralleria.android.neutron.core.splash.init;

import com.ralleria.android.neutron.auth.usecase.GetAuthPickerDetailsUseCase;
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckUseCase;
import com.ralleria.android.neutron.auth.usecase.check.AuthUsingIntentUseCase;
import com.ralleria.android.neutron.core.splash.migration.MigrateVersionUseCase;
import com.ralleria.android.neutron.modulesapi.domain.NeutronDomainModelUpdater;
import com.ralleria.android.neutron.modulesapi.splash.SplashConfig;
import com.ralleria.android.neutron.modulesapi.userprofiles.AuthSuiteEventsPublisher;
import com.ralleria.android.neutron.reporting.management.integrationapi.gdpr.GdprConsentFlowRepository;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializeApplicationUseCase_Factory implements Factory<InitializeApplicationUseCase> {
  private final Provider<AuthCheckUseCase> authCheckUseCaseProvider;

  private final Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider;

  private final Provider<DeeplinkInitializer> deeplinkInitializerProvider;

  private final Provider<NeutronDomainModelUpdater> domainModelUpdaterProvider;

  private final Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider;

  private final Provider<MigrateVersionUseCase> migrateVersionUseCaseProvider;

  /**
   * Handed over lazily, so the synchronous post-initialization runner is only requested from this
   * provider when the use case first asks for it.
   */
  private final Provider<PerformOnlySynchronousPostInitializationUseCase> performPostInitializationUseCaseProvider;

  private final Provider<SplashConfig> splashConfigProvider;

  private final Provider<AuthUsingIntentUseCase> authUsingIntentUseCaseProvider;

  private final Provider<AuthSuiteEventsPublisher> authSuiteEventsPublisherProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates none of the
   * dependencies.
   */
  public InitializeApplicationUseCase_Factory(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider,
      Provider<DeeplinkInitializer> deeplinkInitializerProvider,
      Provider<NeutronDomainModelUpdater> domainModelUpdaterProvider,
      Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider,
      Provider<MigrateVersionUseCase> migrateVersionUseCaseProvider,
      Provider<PerformOnlySynchronousPostInitializationUseCase> performPostInitializationUseCaseProvider,
      Provider<SplashConfig> splashConfigProvider,
      Provider<AuthUsingIntentUseCase> authUsingIntentUseCaseProvider,
      Provider<AuthSuiteEventsPublisher> authSuiteEventsPublisherProvider) {
    this.authCheckUseCaseProvider = authCheckUseCaseProvider;
    this.gdprConsentFlowRepositoryProvider = gdprConsentFlowRepositoryProvider;
    this.deeplinkInitializerProvider = deeplinkInitializerProvider;
    this.domainModelUpdaterProvider = domainModelUpdaterProvider;
    this.getAuthPickerDetailsUseCaseProvider = getAuthPickerDetailsUseCaseProvider;
    this.migrateVersionUseCaseProvider = migrateVersionUseCaseProvider;
    this.performPostInitializationUseCaseProvider = performPostInitializationUseCaseProvider;
    this.splashConfigProvider = splashConfigProvider;
    this.authUsingIntentUseCaseProvider = authUsingIntentUseCaseProvider;
    this.authSuiteEventsPublisherProvider = authSuiteEventsPublisherProvider;
  }

  @Override
  public InitializeApplicationUseCase get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider on the first Lazy.get(), returns
    // that same object afterwards, and guards against concurrent first access. The wrappers are
    // created fresh on each call, so caching is per use-case instance: two use cases from two
    // get() calls each call the provider separately. If the use case never touches
    // migrateVersionUseCase, the provider for MigrateVersionUseCase is never called, while the
    // three eager providers are called before construction every time.
    return newInstance(DoubleCheck.lazy(authCheckUseCaseProvider), gdprConsentFlowRepositoryProvider.get(), DoubleCheck.lazy(deeplinkInitializerProvider), domainModelUpdaterProvider.get(), DoubleCheck.lazy(getAuthPickerDetailsUseCaseProvider), DoubleCheck.lazy(migrateVersionUseCaseProvider), DoubleCheck.lazy(performPostInitializationUseCaseProvider), splashConfigProvider.get(), DoubleCheck.lazy(authUsingIntentUseCaseProvider), DoubleCheck.lazy(authSuiteEventsPublisherProvider));
  }

  public static InitializeApplicationUseCase_Factory create(
      Provider<AuthCheckUseCase> authCheckUseCaseProvider,
      Provider<GdprConsentFlowRepository> gdprConsentFlowRepositoryProvider,
      Provider<DeeplinkInitializer> deeplinkInitializerProvider,
      Provider<NeutronDomainModelUpdater> domainModelUpdaterProvider,
      Provider<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCaseProvider,
      Provider<MigrateVersionUseCase> migrateVersionUseCaseProvider,
      Provider<PerformOnlySynchronousPostInitializationUseCase> performPostInitializationUseCaseProvider,
      Provider<SplashConfig> splashConfigProvider,
      Provider<AuthUsingIntentUseCase> authUsingIntentUseCaseProvider,
      Provider<AuthSuiteEventsPublisher> authSuiteEventsPublisherProvider) {
    return new InitializeApplicationUseCase_Factory(authCheckUseCaseProvider, gdprConsentFlowRepositoryProvider, deeplinkInitializerProvider, domainModelUpdaterProvider, getAuthPickerDetailsUseCaseProvider, migrateVersionUseCaseProvider, performPostInitializationUseCaseProvider, splashConfigProvider, authUsingIntentUseCaseProvider, authSuiteEventsPublisherProvider);
  }

  /**
   * Parameters follow the constructor's order exactly; Lazy types mark the dependencies whose
   * creation the use case controls, while plain types must already exist when it is constructed.
   */
  public static InitializeApplicationUseCase newInstance(Lazy<AuthCheckUseCase> authCheckUseCase,
      GdprConsentFlowRepository gdprConsentFlowRepository,
      Lazy<DeeplinkInitializer> deeplinkInitializer,
      NeutronDomainModelUpdater domainModelUpdater,
      Lazy<GetAuthPickerDetailsUseCase> getAuthPickerDetailsUseCase,
      Lazy<MigrateVersionUseCase> migrateVersionUseCase,
      Lazy<PerformOnlySynchronousPostInitializationUseCase> performPostInitializationUseCase,
      SplashConfig splashConfig, Lazy<AuthUsingIntentUseCase> authUsingIntentUseCase,
      Lazy<AuthSuiteEventsPublisher> authSuiteEventsPublisher) {
    return new InitializeApplicationUseCase(authCheckUseCase, gdprConsentFlowRepository, deeplinkInitializer, domainModelUpdater, getAuthPickerDetailsUseCase, migrateVersionUseCase, performPostInitializationUseCase, splashConfig, authUsingIntentUseCase, authSuiteEventsPublisher);
  }
}
