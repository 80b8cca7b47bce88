/*
 * Builds ContainerAvailabilityResolver objects, passing the AppConfiguration provider itself
 * rather than a resolved AppConfiguration. Because get() never calls
 * appConfigurationProvider.get(), no configuration is fetched here, and the resolver decides when
 * to ask for it. Each get() returns a new resolver that shares the same provider.
 */
package com.ralleria.android.neutron.navbar;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContainerAvailabilityResolver_Factory implements Factory<ContainerAvailabilityResolver> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public ContainerAvailabilityResolver_Factory(
      Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ContainerAvailabilityResolver get() {
    return newInstance(appConfigurationProvider);
  }

  public static ContainerAvailabilityResolver_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new ContainerAvailabilityResolver_Factory(appConfigurationProvider);
  }

  public static ContainerAvailabilityResolver newInstance(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new ContainerAvailabilityResolver(appConfigurationProvider);
  }
}
