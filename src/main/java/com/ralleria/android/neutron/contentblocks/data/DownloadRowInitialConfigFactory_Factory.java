/*
 * Builds a DownloadRowInitialConfigFactory from the InitialContainerConfig. The config is resolved
 * from its provider whenever get runs, not when the factory is created.
 */
package com.ralleria.android.neutron.contentblocks.data;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadRowInitialConfigFactory_Factory implements Factory<DownloadRowInitialConfigFactory> {
  private final Provider<InitialContainerConfig> initialContainerConfigProvider;

  public DownloadRowInitialConfigFactory_Factory(
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    this.initialContainerConfigProvider = initialContainerConfigProvider;
  }

  @Override
  public DownloadRowInitialConfigFactory get() {
    // Each call constructs a new DownloadRowInitialConfigFactory. Whether each one sees the same
    // config object depends on how the config provider is bound.
    return newInstance(initialContainerConfigProvider.get());
  }

  public static DownloadRowInitialConfigFactory_Factory create(
      Provider<InitialContainerConfig> initialContainerConfigProvider) {
    return new DownloadRowInitialConfigFactory_Factory(initialContainerConfigProvider);
  }

  public static DownloadRowInitialConfigFactory newInstance(
      InitialContainerConfig initialContainerConfig) {
    return new DownloadRowInitialConfigFactory(initialContainerConfig);
  }
}
