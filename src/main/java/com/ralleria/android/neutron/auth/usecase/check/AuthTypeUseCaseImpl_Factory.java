/*
 * Builds a new AuthTypeUseCaseImpl on each get() call, reading the AppConfiguration from its
 * provider at that moment rather than when the factory is built. The static newInstance lets
 * callers build one directly from an AppConfiguration they already hold.
 */
package com.ralleria.android.neutron.auth.usecase.check;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthTypeUseCaseImpl_Factory implements Factory<AuthTypeUseCaseImpl> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public AuthTypeUseCaseImpl_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public AuthTypeUseCaseImpl get() {
    // Nothing is cached here, so each call asks the provider again and returns a fresh instance.
    return newInstance(appConfigurationProvider.get());
  }

  public static AuthTypeUseCaseImpl_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new AuthTypeUseCaseImpl_Factory(appConfigurationProvider);
  }

  public static AuthTypeUseCaseImpl newInstance(AppConfiguration appConfiguration) {
    return new AuthTypeUseCaseImpl(appConfiguration);
  }
}
