/*
 * Builds MegaBeaconPluginProxy objects from an AppLocalConfig, which get takes from the stored
 * provider when it runs and newInstance takes directly.
 */
package com.ralleria.android.neutron.player.mediator.wrapper;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MegaBeaconPluginProxy_Factory implements Factory<MegaBeaconPluginProxy> {
  /**
   * Held as a provider so the config is resolved only when a proxy is requested, not when the
   * factory is built.
   */
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public MegaBeaconPluginProxy_Factory(Provider<AppLocalConfig> appLocalConfigProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public MegaBeaconPluginProxy get() {
    return new MegaBeaconPluginProxy(appLocalConfigProvider.get());
  }

  public static MegaBeaconPluginProxy_Factory create(
      Provider<AppLocalConfig> appLocalConfigProvider) {
    // Allocates a new factory on each call, because each factory wraps its own provider.
    return new MegaBeaconPluginProxy_Factory(appLocalConfigProvider);
  }

  public static MegaBeaconPluginProxy newInstance(AppLocalConfig appLocalConfig) {
    return new MegaBeaconPluginProxy(appLocalConfig);
  }
}
