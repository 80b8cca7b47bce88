/*
 * Creates HelpshiftWrapper objects for Dagger from the Application, a HelpshiftConfig, a
 * SingletonDisposables and a DeviceTypeResolver. The constructor and create only keep the four
 * providers. get resolves them in that order on each call and passes the results to newInstance,
 * which calls the HelpshiftWrapper constructor. Nothing here caches a wrapper, so each get call
 * builds a new one.
 */
package com.ralleria.android.neutron.helpshift.integrationapi;

import android.app.Application;

import com.sybenia.shared.android.device.type.DeviceTypeResolver;
import com.sybenia.shared.singleton.disposer.SingletonDisposables;
import com.ralleria.android.neutron.modulesapi.helpshift.HelpshiftConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpshiftWrapper_Factory implements Factory<HelpshiftWrapper> {
  private final Provider<Application> applicationProvider;

  private final Provider<HelpshiftConfig> configProvider;

  private final Provider<SingletonDisposables> disposablesProvider;

  private final Provider<DeviceTypeResolver> deviceTypeResolverProvider;

  public HelpshiftWrapper_Factory(Provider<Application> applicationProvider,
      Provider<HelpshiftConfig> configProvider, Provider<SingletonDisposables> disposablesProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.disposablesProvider = disposablesProvider;
    this.deviceTypeResolverProvider = deviceTypeResolverProvider;
  }

  @Override
  public HelpshiftWrapper get() {
    // All four providers are resolved on every call, so a failure in any of them surfaces here
    // before the wrapper is constructed.
    return newInstance(applicationProvider.get(), configProvider.get(), disposablesProvider.get(), deviceTypeResolverProvider.get());
  }

  public static HelpshiftWrapper_Factory create(Provider<Application> applicationProvider,
      Provider<HelpshiftConfig> configProvider, Provider<SingletonDisposables> disposablesProvider,
      Provider<DeviceTypeResolver> deviceTypeResolverProvider) {
    return new HelpshiftWrapper_Factory(applicationProvider, configProvider, disposablesProvider, deviceTypeResolverProvider);
  }

  public static HelpshiftWrapper newInstance(Application application, HelpshiftConfig config,
      SingletonDisposables disposables, DeviceTypeResolver deviceTypeResolver) {
    // The parameters go straight to the constructor, with no null checks at this level.
    return new HelpshiftWrapper(application, config, disposables, deviceTypeResolver);
  }
}
