/*
 * Supplies DeeplinkInitializer to Dagger from two providers, GetSingleContentUseCase and
 * AppConfiguration. get() resolves both eagerly, in that order, and passes them to newInstance(),
 * which mirrors the constructor's argument order; create() builds the factory from the graph's
 * providers.
 */
package com.ralleria.android.neutron.core.splash.init;

import com.ralleria.android.neutron.core.splash.GetSingleContentUseCase;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkInitializer_Factory implements Factory<DeeplinkInitializer> {
  private final Provider<GetSingleContentUseCase> getSingleContentUseCaseProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public DeeplinkInitializer_Factory(
      Provider<GetSingleContentUseCase> getSingleContentUseCaseProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.getSingleContentUseCaseProvider = getSingleContentUseCaseProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public DeeplinkInitializer get() {
    // Both dependencies are fetched on every call, so a new initializer is built each time, and an
    // exception from either provider's get() propagates before any construction happens.
    return newInstance(getSingleContentUseCaseProvider.get(), appConfigurationProvider.get());
  }

  public static DeeplinkInitializer_Factory create(
      Provider<GetSingleContentUseCase> getSingleContentUseCaseProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new DeeplinkInitializer_Factory(getSingleContentUseCaseProvider, appConfigurationProvider);
  }

  public static DeeplinkInitializer newInstance(GetSingleContentUseCase getSingleContentUseCase,
      AppConfiguration appConfiguration) {
    // Can be called with already-resolved values without going through the providers.
    return new DeeplinkInitializer(getSingleContentUseCase, appConfiguration);
  }
}
