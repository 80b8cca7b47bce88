/*
 * Creates PlayerContextBuilder objects from the Android Application, a PlayerPluginBinder, a
 * BentoWrapper, an AuthBridge and the AppLocalConfig. get resolves all five providers and calls
 * the constructor, while newInstance takes values the caller has already resolved. The fields, the
 * constructor and both static methods keep the builder constructor's argument order, so a
 * dependency change has to be mirrored in each of them.
 */
package com.ralleria.android.neutron.player.mediator.wrapper.builder;

import android.app.Application;

import com.ralleria.android.neutron.commons.AppLocalConfig;
import com.quadafen.android.player.auth.AuthBridge;
import com.quadafen.playplex.reporting.bento.BentoWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerContextBuilder_Factory implements Factory<PlayerContextBuilder> {
  private final Provider<Application> applicationProvider;

  private final Provider<PlayerPluginBinder> pluginBinderProvider;

  private final Provider<BentoWrapper> bentoWrapperProvider;

  private final Provider<AuthBridge> authBridgeProvider;

  private final Provider<AppLocalConfig> appLocalConfigProvider;

  public PlayerContextBuilder_Factory(Provider<Application> applicationProvider,
      Provider<PlayerPluginBinder> pluginBinderProvider,
      Provider<BentoWrapper> bentoWrapperProvider, Provider<AuthBridge> authBridgeProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    this.applicationProvider = applicationProvider;
    this.pluginBinderProvider = pluginBinderProvider;
    this.bentoWrapperProvider = bentoWrapperProvider;
    this.authBridgeProvider = authBridgeProvider;
    this.appLocalConfigProvider = appLocalConfigProvider;
  }

  @Override
  public PlayerContextBuilder get() {
    // The providers are queried left to right on every call, the application first and the config
    // last, so each call yields a new builder and a provider that throws stops the later ones.
    return new PlayerContextBuilder(applicationProvider.get(), pluginBinderProvider.get(), bentoWrapperProvider.get(), authBridgeProvider.get(), appLocalConfigProvider.get());
  }

  public static PlayerContextBuilder_Factory create(
      Provider<Application> applicationProvider, Provider<PlayerPluginBinder> pluginBinderProvider,
      Provider<BentoWrapper> bentoWrapperProvider, Provider<AuthBridge> authBridgeProvider,
      Provider<AppLocalConfig> appLocalConfigProvider) {
    // Each call allocates a new factory around the given providers; no factory instance is shared.
    return new PlayerContextBuilder_Factory(applicationProvider, pluginBinderProvider, bentoWrapperProvider, authBridgeProvider, appLocalConfigProvider);
  }

  public static PlayerContextBuilder newInstance(Application application,
      PlayerPluginBinder pluginBinder, BentoWrapper bentoWrapper, AuthBridge authBridge,
      AppLocalConfig appLocalConfig) {
    return new PlayerContextBuilder(application, pluginBinder, bentoWrapper, authBridge, appLocalConfig);
  }
}
