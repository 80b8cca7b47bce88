/*
 * Builds ReportMapFactoryImpl objects for Dagger from the DeviceConfiguration that the stored
 * Provider yields at each get call.
 */
package com.ralleria.android.neutron.bento.internal;

import com.sybenia.shared.android.device.DeviceConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportMapFactoryImpl_Factory implements Factory<ReportMapFactoryImpl> {
  private final Provider<DeviceConfiguration> deviceConfigurationProvider;

  public ReportMapFactoryImpl_Factory(
      Provider<DeviceConfiguration> deviceConfigurationProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  /**
   * Every call constructs a new ReportMapFactoryImpl, and the provider is queried again each time
   * rather than once at construction.
   */
  @Override
  public ReportMapFactoryImpl get() {
    return newInstance(deviceConfigurationProvider.get());
  }

  public static ReportMapFactoryImpl_Factory create(
      Provider<DeviceConfiguration> deviceConfigurationProvider) {
    return new ReportMapFactoryImpl_Factory(deviceConfigurationProvider);
  }

  /**
   * Builds the object from a configuration the caller already holds.
   */
  public static ReportMapFactoryImpl newInstance(DeviceConfiguration deviceConfiguration) {
    return new ReportMapFactoryImpl(deviceConfiguration);
  }
}
