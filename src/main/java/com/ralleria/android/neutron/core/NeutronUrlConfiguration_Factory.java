/*
 * Builds NeutronUrlConfiguration objects for Dagger from nine injected providers. The constructor
 * only stores the providers. get() resolves eight of them at once, in parameter order, and hands
 * the country code over as a memoizing Lazy before delegating to newInstance, which calls the
 * constructor directly. create() is a static shortcut for the constructor, and newInstance builds
 * a configuration from values that are already resolved.
 */
package com.ralleria.android.neutron.core;

import android.content.res.Resources;

import com.sybenia.shared.android.device.DeviceInfo;
import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.ralleria.android.neutron.core.common.VersionNameProvider;
import com.ralleria.android.neutron.core.settings.NeutronDevSettings;
import com.ralleria.android.neutron.modulesapi.auth.AuthCheckInfoRepository;
import com.ralleria.android.neutron.modulesapi.common.VersionProvider;
import com.quadafen.playplex.domain.model.CountryCode;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeutronUrlConfiguration_Factory implements Factory<NeutronUrlConfiguration> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<NeutronDevSettings> devSettingsProvider;

  private final Provider<VersionNameProvider> versionNameProvider;

  /**
   * Kept as a Provider rather than a resolved value, so that get() can wrap it in DoubleCheck.lazy
   * instead of querying it up front.
   */
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider;

  private final Provider<VersionProvider> versionProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public NeutronUrlConfiguration_Factory(Provider<Resources> resourcesProvider,
      Provider<NeutronDevSettings> devSettingsProvider,
      Provider<VersionNameProvider> versionNameProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<VersionProvider> versionProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<FlavorConfig> flavorConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.devSettingsProvider = devSettingsProvider;
    this.versionNameProvider = versionNameProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.authCheckInfoRepositoryProvider = authCheckInfoRepositoryProvider;
    this.versionProvider = versionProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  /**
   * There is no caching here: each call builds a new NeutronUrlConfiguration, so two calls give
   * two distinct objects.
   */
  @Override
  public NeutronUrlConfiguration get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order, and
    // an exception from one means those after it are never called. The country code provider is
    // not queried here at all. DoubleCheck.lazy defers it until the configuration first calls
    // get() on the Lazy, and later calls return that same CountryCode.
    return newInstance(resourcesProvider.get(), devSettingsProvider.get(), versionNameProvider.get(), DoubleCheck.lazy(countryCodeProvider), authCheckInfoRepositoryProvider.get(), versionProvider.get(), deviceTypeResolverProvider.get(), deviceInfoProvider.get(), flavorConfigProvider.get());
  }

  public static NeutronUrlConfiguration_Factory create(Provider<Resources> resourcesProvider,
      Provider<NeutronDevSettings> devSettingsProvider,
      Provider<VersionNameProvider> versionNameProvider,
      Provider<CountryCode> countryCodeProvider,
      Provider<AuthCheckInfoRepository> authCheckInfoRepositoryProvider,
      Provider<VersionProvider> versionProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<FlavorConfig> flavorConfigProvider) {
    return new NeutronUrlConfiguration_Factory(resourcesProvider, devSettingsProvider, versionNameProvider, countryCodeProvider, authCheckInfoRepositoryProvider, versionProvider, deviceTypeResolverProvider, deviceInfoProvider, flavorConfigProvider);
  }

  /**
   * The country code arrives as Lazy<CountryCode> while every other dependency arrives resolved. A
   * caller that skips the providers must therefore supply its own Lazy, for example one that wraps
   * a fixed value.
   */
  public static NeutronUrlConfiguration newInstance(Resources resources,
      NeutronDevSettings devSettings, VersionNameProvider versionNameProvider,
      Lazy<CountryCode> countryCode, AuthCheckInfoRepository authCheckInfoRepository,
      VersionProvider versionProvider, DeviceTypeResolver deviceTypeResolver,
      DeviceInfo deviceInfo, FlavorConfig flavorConfig) {
    return new NeutronUrlConfiguration(resources, devSettings, versionNameProvider, countryCode, authCheckInfoRepository, versionProvider, deviceTypeResolver, deviceInfo, flavorConfig);
  }
}
