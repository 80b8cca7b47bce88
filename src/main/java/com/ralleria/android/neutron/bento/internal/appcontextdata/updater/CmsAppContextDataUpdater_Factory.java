/*
 * Builds CmsAppContextDataUpdater objects for Dagger from a country-code provider and a
 * BentoConfig provider. get() defers the country code behind a Lazy, fetches the config
 * immediately, and hands both to newInstance.
 */
package com.ralleria.android.neutron.bento.internal.appcontextdata.updater;

import com.ralleria.android.neutron.modulesapi.bento.BentoConfig;
import com.quadafen.playplex.domain.model.CountryCode;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CmsAppContextDataUpdater_Factory implements Factory<CmsAppContextDataUpdater> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<BentoConfig> bentoConfigProvider;

  public CmsAppContextDataUpdater_Factory(Provider<CountryCode> countryCodeProvider,
      Provider<BentoConfig> bentoConfigProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.bentoConfigProvider = bentoConfigProvider;
  }

  @Override
  public CmsAppContextDataUpdater get() {
    // The CountryCode is not resolved here: the updater receives a Lazy that calls the provider on
    // its first get() and caches that value for later calls.
    return newInstance(DoubleCheck.lazy(countryCodeProvider), bentoConfigProvider.get());
  }

  public static CmsAppContextDataUpdater_Factory create(
      Provider<CountryCode> countryCodeProvider, Provider<BentoConfig> bentoConfigProvider) {
    return new CmsAppContextDataUpdater_Factory(countryCodeProvider, bentoConfigProvider);
  }

  public static CmsAppContextDataUpdater newInstance(Lazy<CountryCode> countryCode,
      BentoConfig bentoConfig) {
    return new CmsAppContextDataUpdater(countryCode, bentoConfig);
  }
}
