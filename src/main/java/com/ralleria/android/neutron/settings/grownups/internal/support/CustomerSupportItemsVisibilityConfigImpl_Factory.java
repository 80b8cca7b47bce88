/*
 * Creates CustomerSupportItemsVisibilityConfigImpl for Dagger from a single AppConfiguration
 * Provider, which get() resolves and passes through newInstance to the constructor.
 */
package com.ralleria.android.neutron.settings.grownups.internal.support;

import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerSupportItemsVisibilityConfigImpl_Factory implements Factory<CustomerSupportItemsVisibilityConfigImpl> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public CustomerSupportItemsVisibilityConfigImpl_Factory(
      Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public CustomerSupportItemsVisibilityConfigImpl get() {
    // The AppConfiguration is looked up again on each call, so every returned config object is new
    // and receives whatever the Provider yields at that moment.
    return newInstance(appConfigurationProvider.get());
  }

  public static CustomerSupportItemsVisibilityConfigImpl_Factory create(
      Provider<AppConfiguration> appConfigurationProvider) {
    return new CustomerSupportItemsVisibilityConfigImpl_Factory(appConfigurationProvider);
  }

  /**
   * Builds the config directly from an AppConfiguration already in hand, without going through any
   * Provider.
   */
  public static CustomerSupportItemsVisibilityConfigImpl newInstance(
      AppConfiguration appConfiguration) {
    return new CustomerSupportItemsVisibilityConfigImpl(appConfiguration);
  }
}
