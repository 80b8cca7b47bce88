/*
 * Supplies a GrownupsNavigatorFactory to Dagger by calling the module's
 * provideGrownupsNavigatorFactory with a WebConfig and a WebApiBaseUrlProvider. create and the
 * constructor only store the module and the two providers, so nothing is resolved until get runs.
 * Each get call resolves both providers and passes them to the static
 * provideGrownupsNavigatorFactory. That static method also serves callers that already hold both
 * values, and it rejects a null result.
 */
package com.ralleria.android.neutron.grownups.integrationapi;

import com.ralleria.android.neutron.modulesapi.grownups.GrownupsNavigatorFactory;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebApiBaseUrlProvider;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrownupsNavigatorProviderModule_ProvideGrownupsNavigatorFactoryFactory implements Factory<GrownupsNavigatorFactory> {
  private final GrownupsNavigatorProviderModule module;

  private final Provider<WebConfig> webConfigProvider;

  private final Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider;

  public GrownupsNavigatorProviderModule_ProvideGrownupsNavigatorFactoryFactory(
      GrownupsNavigatorProviderModule module, Provider<WebConfig> webConfigProvider,
      Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider) {
    this.module = module;
    this.webConfigProvider = webConfigProvider;
    this.webApiBaseUrlProvider = webApiBaseUrlProvider;
  }

  @Override
  public GrownupsNavigatorFactory get() {
    // Both providers are asked again on every call, so whether the same WebConfig comes back
    // depends on their own binding. Arguments are evaluated left to right, so WebConfig is
    // resolved first.
    return provideGrownupsNavigatorFactory(module, webConfigProvider.get(), webApiBaseUrlProvider.get());
  }

  public static GrownupsNavigatorProviderModule_ProvideGrownupsNavigatorFactoryFactory create(
      GrownupsNavigatorProviderModule module, Provider<WebConfig> webConfigProvider,
      Provider<WebApiBaseUrlProvider> webApiBaseUrlProvider) {
    return new GrownupsNavigatorProviderModule_ProvideGrownupsNavigatorFactoryFactory(module, webConfigProvider, webApiBaseUrlProvider);
  }

  public static GrownupsNavigatorFactory provideGrownupsNavigatorFactory(
      GrownupsNavigatorProviderModule instance, WebConfig webConfig,
      WebApiBaseUrlProvider webApiBaseUrlProvider) {
    // If the module returns null, this throws NullPointerException with the message below, so get
    // never hands null to the graph.
    return Preconditions.checkNotNull(instance.provideGrownupsNavigatorFactory(webConfig, webApiBaseUrlProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
