/*
 * Builds NogginRawJsonConfigProvider instances, handing each one the app configuration with raw
 * data as a Dagger Lazy instead of a ready value.
 */
package com.ralleria.android.neutron.kids.library.internal.web;

import com.ralleria.android.neutron.domain.integrationapi.AppConfigurationWithRaw;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NogginRawJsonConfigProvider_Factory implements Factory<NogginRawJsonConfigProvider> {
  private final Provider<AppConfigurationWithRaw> appConfigurationWithRawProvider;

  public NogginRawJsonConfigProvider_Factory(
      Provider<AppConfigurationWithRaw> appConfigurationWithRawProvider) {
    this.appConfigurationWithRawProvider = appConfigurationWithRawProvider;
  }

  @Override
  public NogginRawJsonConfigProvider get() {
    // DoubleCheck.lazy defers the provider call until the first Lazy.get and returns that same
    // value on later calls, so the configuration is not fetched while the object is being built.
    return newInstance(DoubleCheck.lazy(appConfigurationWithRawProvider));
  }

  public static NogginRawJsonConfigProvider_Factory create(
      Provider<AppConfigurationWithRaw> appConfigurationWithRawProvider) {
    return new NogginRawJsonConfigProvider_Factory(appConfigurationWithRawProvider);
  }

  public static NogginRawJsonConfigProvider newInstance(
      Lazy<AppConfigurationWithRaw> appConfigurationWithRaw) {
    return new NogginRawJsonConfigProvider(appConfigurationWithRaw);
  }
}
