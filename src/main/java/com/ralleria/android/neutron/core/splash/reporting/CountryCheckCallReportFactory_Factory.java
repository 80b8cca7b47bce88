/*
 * Assembles CountryCheckCallReportFactory from five dependencies held as providers. The
 * GeoCountryCode and CountryCode providers are wrapped with DoubleCheck.lazy, so those codes are
 * not computed when the report factory is built. They are computed on first use and then cached
 * inside each Lazy. The LocaleProvider, AppLocalConfig and Resources are resolved eagerly in get.
 */
package com.ralleria.android.neutron.core.splash.reporting;

import android.content.res.Resources;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.commons.utils.LocaleProvider;
import com.quadafen.playplex.domain.model.CountryCode;
import com.quadafen.playplex.domain.model.GeoCountryCode;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryCheckCallReportFactory_Factory implements Factory<CountryCheckCallReportFactory> {
  private final Provider<GeoCountryCode> geoCountryCodeProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  private final Provider<Resources> resourcesProvider;

  public CountryCheckCallReportFactory_Factory(Provider<GeoCountryCode> geoCountryCodeProvider,
      Provider<CountryCode> countryCodeProvider, Provider<LocaleProvider> localeProvider,
      Provider<AppLocalConfig> appLocalConfigProvider, Provider<Resources> resourcesProvider) {
    this.geoCountryCodeProvider = geoCountryCodeProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.localeProvider = localeProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CountryCheckCallReportFactory get() {
    // Each get call creates new Lazy wrappers, so the cached country codes belong to one
    // CountryCheckCallReportFactory object. If that object never calls get on a Lazy, the
    // underlying provider is never invoked.
    return newInstance(DoubleCheck.lazy(geoCountryCodeProvider), DoubleCheck.lazy(countryCodeProvider), localeProvider.get(), appLocalConfigProvider.get(), resourcesProvider.get());
  }

  public static CountryCheckCallReportFactory_Factory create(
      Provider<GeoCountryCode> geoCountryCodeProvider, Provider<CountryCode> countryCodeProvider,
      Provider<LocaleProvider> localeProvider, Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<Resources> resourcesProvider) {
    return new CountryCheckCallReportFactory_Factory(geoCountryCodeProvider, countryCodeProvider, localeProvider, appLocalConfigProvider, resourcesProvider);
  }

  /**
   * Callers that use this directly must pass Lazy values themselves, for example by applying
   * DoubleCheck.lazy to their own providers.
   */
  public static CountryCheckCallReportFactory newInstance(Lazy<GeoCountryCode> geoCountryCode,
      Lazy<CountryCode> countryCode, LocaleProvider localeProvider,
      AppLocalConfig appLocalConfig, Resources resources) {
    return new CountryCheckCallReportFactory(geoCountryCode, countryCode, localeProvider, appLocalConfig, resources);
  }
}
