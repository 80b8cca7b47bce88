/*
 * Produces the InitialContainerConfig by passing the AppConfiguration from its provider to
 * NogginMainActivityProviderModule.provideContainerConfig. The module call sits in the static
 * provideContainerConfig, which get() uses. That method throws a NullPointerException when the
 * module returns null.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.InitialContainerConfig;
import com.quadafen.playplex.domain.model.AppConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginMainActivityProviderModule_ProvideContainerConfigFactory implements Factory<InitialContainerConfig> {
  private final NogginMainActivityProviderModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public NogginMainActivityProviderModule_ProvideContainerConfigFactory(
      NogginMainActivityProviderModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public InitialContainerConfig get() {
    // The AppConfiguration provider is read again on each call and the resulting config is not
    // stored, so repeated calls may give distinct config objects.
    return provideContainerConfig(module, appConfigurationProvider.get());
  }

  public static NogginMainActivityProviderModule_ProvideContainerConfigFactory create(
      NogginMainActivityProviderModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new NogginMainActivityProviderModule_ProvideContainerConfigFactory(module, appConfigurationProvider);
  }

  public static InitialContainerConfig provideContainerConfig(
      NogginMainActivityProviderModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(instance.provideContainerConfig(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
