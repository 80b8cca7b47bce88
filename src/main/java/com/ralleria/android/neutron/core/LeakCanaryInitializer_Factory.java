/*
 * Dagger factory for LeakCanaryInitializer. create wraps a settings provider, and each get() asks
 * that provider for the settings and builds a new initializer through newInstance, so no instance
 * is cached here.
 */
package com.ralleria.android.neutron.core;

import com.ralleria.android.neutron.core.settings.NeutronDevSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeakCanaryInitializer_Factory implements Factory<LeakCanaryInitializer> {
  private final Provider<NeutronDevSettings> devSettingsProvider;

  public LeakCanaryInitializer_Factory(Provider<NeutronDevSettings> devSettingsProvider) {
    this.devSettingsProvider = devSettingsProvider;
  }

  @Override
  public LeakCanaryInitializer get() {
    return newInstance(devSettingsProvider.get());
  }

  public static LeakCanaryInitializer_Factory create(
      Provider<NeutronDevSettings> devSettingsProvider) {
    return new LeakCanaryInitializer_Factory(devSettingsProvider);
  }

  /**
   * Builds an initializer directly from settings already at hand, without going through a
   * provider.
   */
  public static LeakCanaryInitializer newInstance(NeutronDevSettings devSettings) {
    return new LeakCanaryInitializer(devSettings);
  }
}
