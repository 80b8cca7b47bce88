/*
 * Builds AppAuthDataHolder objects for Dagger from three injected providers: an AppConfiguration,
 * an AuthConfig and an AuthCheckInfoRepository. The instance method get() takes one value from
 * each provider and hands them to the static newInstance, which calls the constructor. create()
 * wraps the three providers in a factory, and newInstance also lets callers that already have the
 * three values skip the providers.
 */
package com.ralleria.android.neutron.settings.grownups.commons.internal.provider;

import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.auth.usecase.AuthConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only the providers, not resolved values, so the dependencies are looked up on each get()
 * rather than once when the factory is built.
 */
public final class AppAuthDataHolder_Factory implements Factory<AppAuthDataHolder> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AuthConfig> authConfigProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  public AppAuthDataHolder_Factory(Provider<AppConfiguration> appConfigurationProvider,
      Provider<AuthConfig> authConfigProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.authConfigProvider = authConfigProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
  }

  @Override
  public AppAuthDataHolder get() {
    // Calls each provider's get() exactly once per call and builds a new holder each time; whether
    // the three arguments are shared between holders depends on how those providers are bound.
    return newInstance(appConfigurationProvider.get(), authConfigProvider.get(), authCheckInfoRepositoryProvider.get());
  }

  public static AppAuthDataHolder_Factory create(
      Provider<AppConfiguration> appConfigurationProvider, Provider<AuthConfig> authConfigProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider) {
    return new AppAuthDataHolder_Factory(appConfigurationProvider, authConfigProvider, authCheckInfoRepositoryProvider);
  }

  /**
   * The argument order must match the AppAuthDataHolder constructor: configuration, then auth
   * config, then repository.
   */
  public static AppAuthDataHolder newInstance(AppConfiguration appConfiguration,
      AuthConfig authConfig, AuthCheckInfoRepository authCheckInfoRepository) {
    return new AppAuthDataHolder(appConfiguration, authConfig, authCheckInfoRepository);
  }
}
