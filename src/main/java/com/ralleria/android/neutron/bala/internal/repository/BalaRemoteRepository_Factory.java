/*
 * Builds BalaRemoteRepository instances for Dagger. Each get() reads the current AppConfiguration
 * from the held provider and hands it to newInstance, which constructs a fresh repository.
 */
package com.ralleria.android.neutron.bala.internal.repository;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalaRemoteRepository_Factory implements Factory<BalaRemoteRepository> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public BalaRemoteRepository_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public BalaRemoteRepository get() {
    return newInstance(appConfigurationProvider.get());
  }

  public static BalaRemoteRepository_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new BalaRemoteRepository_Factory(appConfigurationProvider);
  }

  /**
   * Holds the only constructor call; get() delegates here, and create() only wraps a provider in a
   * new factory.
   */
  public static BalaRemoteRepository newInstance(AppConfiguration appConfiguration) {
    return new BalaRemoteRepository(appConfiguration);
  }
}
