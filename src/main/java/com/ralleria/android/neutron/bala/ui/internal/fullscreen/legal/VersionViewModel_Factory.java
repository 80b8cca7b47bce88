/*
 * Supplies VersionViewModel instances for dependency injection. Each instance is built from an
 * AppLocalConfig taken from the provider at the moment get is called.
 */
package com.ralleria.android.neutron.bala.ui.internal.fullscreen.legal;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersionViewModel_Factory implements Factory<VersionViewModel> {
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public VersionViewModel_Factory(Provider<AppLocalConfig> appLocalConfigProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public VersionViewModel get() {
    return newInstance(appLocalConfigProvider.get());
  }

  public static VersionViewModel_Factory create(Provider<AppLocalConfig> appLocalConfigProvider) {
    return new VersionViewModel_Factory(appLocalConfigProvider);
  }

  /**
   * Builds a VersionViewModel directly from a ready AppLocalConfig. get delegates here after
   * resolving the provider.
   */
  public static VersionViewModel newInstance(AppLocalConfig appLocalConfig) {
    return new VersionViewModel(appLocalConfig);
  }
}
