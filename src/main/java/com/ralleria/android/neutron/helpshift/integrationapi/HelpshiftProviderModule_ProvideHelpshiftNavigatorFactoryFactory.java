/*
 * Supplies a HelpshiftNavigatorFactory by passing issue fields, the app version, a geo country
 * code and a time zone to the module's provideHelpshiftNavigatorFactory. create and the
 * constructor only store the module and the four providers, so no dependency is built until get.
 * Each get call resolves all four providers in parameter order and forwards them to the static
 * provideHelpshiftNavigatorFactory, which turns a null module result into an exception. That
 * static method can also be called directly with ready-made values.
 */
package com.ralleria.android.neutron.helpshift.integrationapi;

import com.ralleria.android.neutron.commons.utils.AppVersionProvider;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftNavigatorFactory;
import com.quadafen.playplex.domain.model.GeoCountryCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

import javax.inject.Provider;

public final class HelpshiftProviderModule_ProvideHelpshiftNavigatorFactoryFactory implements Factory<HelpshiftNavigatorFactory> {
  private final HelpshiftProviderModule module;

  private final Provider<HelpshiftIssueFieldsProvider> helpshiftIssueFieldsProvider;

  private final Provider<AppVersionProvider> appVersionProvider;

  private final Provider<GeoCountryCode> geoCountryCodeProvider;

  /**
   * Asked on every get call like the other providers; this factory keeps no copy of the resolved
   * zone.
   */
  private final Provider<TimeZone> timeZoneProvider;

  public HelpshiftProviderModule_ProvideHelpshiftNavigatorFactoryFactory(
      HelpshiftProviderModule module,
      Provider<HelpshiftIssueFieldsProvider> helpshiftIssueFieldsProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<GeoCountryCode> geoCountryCodeProvider, Provider<TimeZone> timeZoneProvider) {
    this.module = module;
    this.helpshiftIssueFieldsProvider = helpshiftIssueFieldsProvider;
    this.appVersionProvider = appVersionProvider;
    this.geoCountryCodeProvider = geoCountryCodeProvider;
    this.timeZoneProvider = timeZoneProvider;
  }

  @Override
  public HelpshiftNavigatorFactory get() {
    // The values are passed positionally, so this order must match the static method's parameters:
    // issue fields, version, country, then zone.
    return provideHelpshiftNavigatorFactory(module, helpshiftIssueFieldsProvider.get(), appVersionProvider.get(), geoCountryCodeProvider.get(), timeZoneProvider.get());
  }

  public static HelpshiftProviderModule_ProvideHelpshiftNavigatorFactoryFactory create(
      HelpshiftProviderModule module,
      Provider<HelpshiftIssueFieldsProvider> helpshiftIssueFieldsProvider,
      Provider<AppVersionProvider> appVersionProvider,
      Provider<GeoCountryCode> geoCountryCodeProvider, Provider<TimeZone> timeZoneProvider) {
    return new HelpshiftProviderModule_ProvideHelpshiftNavigatorFactoryFactory(module, helpshiftIssueFieldsProvider, appVersionProvider, geoCountryCodeProvider, timeZoneProvider);
  }

  public static HelpshiftNavigatorFactory provideHelpshiftNavigatorFactory(
      HelpshiftProviderModule instance,
      HelpshiftIssueFieldsProvider helpshiftIssueFieldsProvider,
      AppVersionProvider appVersionProvider, GeoCountryCode geoCountryCode, TimeZone timeZone) {
    // Throws NullPointerException with the message below when the module returns null, so callers
    // of get never receive null.
    return Preconditions.checkNotNull(instance.provideHelpshiftNavigatorFactory(helpshiftIssueFieldsProvider, appVersionProvider, geoCountryCode, timeZone),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
