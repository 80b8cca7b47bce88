/*
 * Supplies UserAgentFactory to the dagger graph. get() resolves all four providers on every call
 * and hands the results to newInstance, so each call builds a new UserAgentFactory unless a
 * scoping provider wraps this one. The static create builds this provider, and newInstance builds
 * the object from instances that are already resolved.
 */
package com.ralleria.android.neutron.core.useragent;

import com.sybenia.shared.android.device.HardwareConfig;
import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.ralleria.android.neutron.core.FlavorConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentFactory_Factory implements Factory<UserAgentFactory> {
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  private final Provider<HardwareConfig> hardwareConfigProvider;

  private final Provider<FlavorConfig> flavorConfigProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public UserAgentFactory_Factory(Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<HardwareConfig> hardwareConfigProvider, Provider<FlavorConfig> flavorConfigProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
    this.hardwareConfigProvider = hardwareConfigProvider;
    this.flavorConfigProvider = flavorConfigProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  @Override
  public UserAgentFactory get() {
    // Providers are called in argument order. If any of them throws, the exception propagates and
    // no UserAgentFactory is built.
    return newInstance(appLocalConfigProvider.get(), hardwareConfigProvider.get(), flavorConfigProvider.get(), deviceTypeResolverProvider.get());
  }

  public static UserAgentFactory_Factory create(Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<HardwareConfig> hardwareConfigProvider, Provider<FlavorConfig> flavorConfigProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new UserAgentFactory_Factory(appLocalConfigProvider, hardwareConfigProvider, flavorConfigProvider, deviceTypeResolverProvider);
  }

  /**
   * Lets callers that already hold the four objects skip providers entirely.
   */
  public static UserAgentFactory newInstance(AppLocalConfig appLocalConfig,
      HardwareConfig hardwareConfig, FlavorConfig flavorConfig,
      DeviceTypeResolver deviceTypeResolver) {
    return new UserAgentFactory(appLocalConfig, hardwareConfig, flavorConfig, deviceTypeResolver);
  }
}
