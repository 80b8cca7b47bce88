/*
 * Builds PrivacyNavigatorFactoryImpl instances for Dagger: create wraps a Provider of
 * DeviceTypeResolver, and each get call pulls a resolver from that provider and hands it to
 * newInstance, which calls the constructor directly.
 */
package com.ralleria.android.neutron.privacy.internal.navigation;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacyNavigatorFactoryImpl_Factory implements Factory<PrivacyNavigatorFactoryImpl> {
  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public PrivacyNavigatorFactoryImpl_Factory(
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  @Override
  public PrivacyNavigatorFactoryImpl get() {
    // The provider is queried on every call, so whether the resolver is shared or fresh is decided
    // by whoever supplies the provider.
    return newInstance(deviceTypeResolverProvider.get());
  }

  public static PrivacyNavigatorFactoryImpl_Factory create(
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new PrivacyNavigatorFactoryImpl_Factory(deviceTypeResolverProvider);
  }

  public static PrivacyNavigatorFactoryImpl newInstance(DeviceTypeResolver deviceTypeResolver) {
    return new PrivacyNavigatorFactoryImpl(deviceTypeResolver);
  }
}
