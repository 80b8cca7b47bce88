/*
 * Dagger factory for CountryHandler that keeps providers rather than instances, so each get() asks
 * them anew and builds a new CountryHandler from a BrandAndCountry and the CountryChangedHolder.
 */
package com.quadafen.playplex.config.country.holder;

import com.quadafen.playplex.config.BrandAndCountry;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryHandler_Factory implements Factory<CountryHandler> {
  private final Provider<BrandAndCountry> brandAndCountryProvider;

  private final Provider<CountryChangedHolder> countryCodeChangedHolderProvider;

  public CountryHandler_Factory(Provider<BrandAndCountry> brandAndCountryProvider,
      Provider<CountryChangedHolder> countryCodeChangedHolderProvider) {
    this.brandAndCountryProvider = brandAndCountryProvider;
    this.countryCodeChangedHolderProvider = countryCodeChangedHolderProvider;
  }

  @Override
  public CountryHandler get() {
    // Both providers are resolved at this call, so the handler receives whatever instances their
    // scopes hand out at that moment.
    return new CountryHandler(brandAndCountryProvider.get(), countryCodeChangedHolderProvider.get());
  }

  public static CountryHandler_Factory create(Provider<BrandAndCountry> brandAndCountryProvider,
      Provider<CountryChangedHolder> countryCodeChangedHolderProvider) {
    return new CountryHandler_Factory(brandAndCountryProvider, countryCodeChangedHolderProvider);
  }

  /**
   * Builds a handler from ready instances, with no providers involved.
   */
  public static CountryHandler newInstance(BrandAndCountry brandAndCountry,
      CountryChangedHolder countryCodeChangedHolder) {
    return new CountryHandler(brandAndCountry, countryCodeChangedHolder);
  }
}
