/*
 * Creates LegalItemsVisibilityConfigImpl for Dagger from a LegalConfig Provider and an
 * AppConfiguration Provider. Both are kept unresolved until get(), which fetches them and hands
 * them to newInstance, where the constructor is called.
 */
package com.ralleria.android.neutron.settings.grownups.internal.legal;

import com.ralleria.android.neutron.modulesapi.settings.LegalConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegalItemsVisibilityConfigImpl_Factory implements Factory<LegalItemsVisibilityConfigImpl> {
  private final Provider<LegalConfig> legalConfigProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public LegalItemsVisibilityConfigImpl_Factory(Provider<LegalConfig> legalConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.legalConfigProvider = legalConfigProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LegalItemsVisibilityConfigImpl get() {
    // The legal config is fetched before the app configuration, matching the constructor's
    // parameter order, and every call produces a new config object.
    return newInstance(legalConfigProvider.get(), appConfigurationProvider.get());
  }

  public static LegalItemsVisibilityConfigImpl_Factory create(
      Provider<LegalConfig> legalConfigProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new LegalItemsVisibilityConfigImpl_Factory(legalConfigProvider, appConfigurationProvider);
  }

  /**
   * Usable directly when both values are already at hand, bypassing the Provider lookups.
   */
  public static LegalItemsVisibilityConfigImpl newInstance(LegalConfig legalConfig,
      AppConfiguration appConfiguration) {
    return new LegalItemsVisibilityConfigImpl(legalConfig, appConfiguration);
  }
}
