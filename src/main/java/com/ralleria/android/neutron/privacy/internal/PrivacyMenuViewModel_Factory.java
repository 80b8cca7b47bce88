/*
 * Builds PrivacyMenuViewModel objects from an AppLocalConfig for Dagger. Each create() returns a
 * new factory holding the config provider. Every get() queries that provider before constructing a
 * fresh view model, so the config is fetched for each view model rather than once when the factory
 * is built.
 */
package com.ralleria.android.neutron.privacy.internal;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyMenuViewModel_Factory implements Factory<PrivacyMenuViewModel> {
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public PrivacyMenuViewModel_Factory(Provider<AppLocalConfig> appLocalConfigProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public PrivacyMenuViewModel get() {
    return newInstance(appLocalConfigProvider.get());
  }

  public static PrivacyMenuViewModel_Factory create(
      Provider<AppLocalConfig> appLocalConfigProvider) {
    return new PrivacyMenuViewModel_Factory(appLocalConfigProvider);
  }

  public static PrivacyMenuViewModel newInstance(AppLocalConfig appLocalConfig) {
    return new PrivacyMenuViewModel(appLocalConfig);
  }
}
