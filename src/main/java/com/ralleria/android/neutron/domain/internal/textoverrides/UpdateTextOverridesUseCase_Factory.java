/*
 * Assembles UpdateTextOverridesUseCase objects for Dagger from five dependencies: local app
 * configuration, the application Context, Android Resources, a TextOverridesHolder and a
 * ModifierProxy. create() wraps the five providers, get() resolves them, and newInstance passes
 * the values straight to the constructor in the same order. The factory keeps no state beyond the
 * providers.
 */
package com.ralleria.android.neutron.domain.internal.textoverrides;

import android.content.Context;
import android.content.res.Resources;

import com.ralleria.android.neutron.commons.AppLocalConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateTextOverridesUseCase_Factory implements Factory<UpdateTextOverridesUseCase> {
  private final Provider<AppLocalConfig> appLocalConfigProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<TextOverridesHolder> textOverridesHolderProvider;

  private final Provider<ModifierProxy> modifierProxyProvider;

  public UpdateTextOverridesUseCase_Factory(Provider<AppLocalConfig> appLocalConfigProvider,
      Provider<Context> appContextProvider, Provider<Resources> resourcesProvider,
      Provider<TextOverridesHolder> textOverridesHolderProvider,
      Provider<ModifierProxy> modifierProxyProvider) {
    this.appLocalConfigProvider = appLocalConfigProvider;
    this.appContextProvider = appContextProvider;
    this.resourcesProvider = resourcesProvider;
    this.textOverridesHolderProvider = textOverridesHolderProvider;
    this.modifierProxyProvider = modifierProxyProvider;
  }

  @Override
  public UpdateTextOverridesUseCase get() {
    // Providers are queried in constructor order, one value each per call, so every get() yields a
    // new use case. If the ModifierProxy provider is the plain ModifierProxy factory, each use
    // case also gets its own proxy.
    return newInstance(appLocalConfigProvider.get(), appContextProvider.get(), resourcesProvider.get(), textOverridesHolderProvider.get(), modifierProxyProvider.get());
  }

  public static UpdateTextOverridesUseCase_Factory create(
      Provider<AppLocalConfig> appLocalConfigProvider, Provider<Context> appContextProvider,
      Provider<Resources> resourcesProvider,
      Provider<TextOverridesHolder> textOverridesHolderProvider,
      Provider<ModifierProxy> modifierProxyProvider) {
    return new UpdateTextOverridesUseCase_Factory(appLocalConfigProvider, appContextProvider, resourcesProvider, textOverridesHolderProvider, modifierProxyProvider);
  }

  /**
   * Can be called directly when the five values are already at hand, skipping the providers; the
   * argument order must match the constructor.
   */
  public static UpdateTextOverridesUseCase newInstance(AppLocalConfig appLocalConfig,
      Context appContext, Resources resources, TextOverridesHolder textOverridesHolder,
      ModifierProxy modifierProxy) {
    return new UpdateTextOverridesUseCase(appLocalConfig, appContext, resources, textOverridesHolder, modifierProxy);
  }
}
