/*
 * Builds DeviceConfigJsDelegateImpl objects for Dagger's object graph from a provider of
 * DeviceTypeResolver. The provider is only stored at construction and is not called until get()
 * runs, so the resolver is fetched once for each get().
 */
package com.ralleria.android.neutron.webapi.internal.delegates.config;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceConfigJsDelegateImpl_Factory implements Factory<DeviceConfigJsDelegateImpl> {
  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public DeviceConfigJsDelegateImpl_Factory(
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  @Override
  public DeviceConfigJsDelegateImpl get() {
    // Each call asks the provider again and constructs a new delegate, so whether delegates share
    // one resolver depends on how the provider is bound.
    return newInstance(deviceTypeResolverProvider.get());
  }

  public static DeviceConfigJsDelegateImpl_Factory create(
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new DeviceConfigJsDelegateImpl_Factory(deviceTypeResolverProvider);
  }

  public static DeviceConfigJsDelegateImpl newInstance(DeviceTypeResolver deviceTypeResolver) {
    return new DeviceConfigJsDelegateImpl(deviceTypeResolver);
  }
}
