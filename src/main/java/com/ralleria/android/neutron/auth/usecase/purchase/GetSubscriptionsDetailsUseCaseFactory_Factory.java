/*
 * Supplies GetSubscriptionsDetailsUseCaseFactory to Dagger, built around an AppConfiguration taken
 * from a Provider.
 */
package com.ralleria.android.neutron.auth.usecase.purchase;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSubscriptionsDetailsUseCaseFactory_Factory implements Factory<GetSubscriptionsDetailsUseCaseFactory> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public GetSubscriptionsDetailsUseCaseFactory_Factory(
      Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public GetSubscriptionsDetailsUseCaseFactory get() {
    // AppConfiguration is resolved at each call rather than once at factory creation, so every
    // object built here receives the configuration the binding returns at that moment.
    return newInstance(appConfigurationProvider.get());
  }

  public static GetSubscriptionsDetailsUseCaseFactory_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new GetSubscriptionsDetailsUseCaseFactory_Factory(appConfigurationProvider);
  }

  /**
   * Direct construction path that get() also uses. Callers already holding an AppConfiguration can
   * call it without a provider.
   */
  public static GetSubscriptionsDetailsUseCaseFactory newInstance(AppConfiguration appConfiguration) {
    return new GetSubscriptionsDetailsUseCaseFactory(appConfiguration);
  }
}
