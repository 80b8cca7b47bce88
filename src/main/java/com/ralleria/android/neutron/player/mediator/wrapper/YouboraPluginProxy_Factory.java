/*
 * Supplies YouboraPluginProxy objects built from an AppLocalConfig, which get reads from the
 * provider on each call and newInstance receives already resolved.
 */
package com.ralleria.android.neutron.player.mediator.wrapper;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouboraPluginProxy_Factory implements Factory<YouboraPluginProxy> {
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public YouboraPluginProxy_Factory(Provider<AppLocalConfig> appLocalConfigProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public YouboraPluginProxy get() {
    // Nothing is cached: each call builds a new proxy, and it receives whatever config the
    // provider returns at that moment.
    return new YouboraPluginProxy(appLocalConfigProvider.get());
  }

  public static YouboraPluginProxy_Factory create(Provider<AppLocalConfig> appLocalConfigProvider) {
    return new YouboraPluginProxy_Factory(appLocalConfigProvider);
  }

  public static YouboraPluginProxy newInstance(AppLocalConfig appLocalConfig) {
    return new YouboraPluginProxy(appLocalConfig);
  }
}
