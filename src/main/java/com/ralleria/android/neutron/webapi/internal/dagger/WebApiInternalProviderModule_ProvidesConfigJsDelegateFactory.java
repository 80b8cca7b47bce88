/*
 * Builds a ConfigJsDelegate for injection from a RawJsonConfigProvider via
 * WebApiInternalProviderModule.providesConfigJsDelegate. The RawJsonConfigProvider is itself
 * reached through a javax.inject Provider, so two levels of providing are involved.
 */
package com.ralleria.android.neutron.webapi.internal.dagger;

import com.ralleria.android.neutron.modulesapi.domain.RawJsonConfigProvider;
import com.ralleria.android.neutron.webapi.internal.delegates.config.ConfigJsDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebApiInternalProviderModule_ProvidesConfigJsDelegateFactory implements Factory<ConfigJsDelegate> {
  private final WebApiInternalProviderModule module;

  /**
   * A javax.inject Provider of the RawJsonConfigProvider type; calling get() on it yields the
   * config provider, not configuration data.
   */
  private final Provider<RawJsonConfigProvider> rawJsonConfigProvider;

  public WebApiInternalProviderModule_ProvidesConfigJsDelegateFactory(
      WebApiInternalProviderModule module,
      Provider<RawJsonConfigProvider> rawJsonConfigProvider) {
    this.module = module;
    this.rawJsonConfigProvider = rawJsonConfigProvider;
  }

  @Override
  public ConfigJsDelegate get() {
    // One config-provider lookup and one module call per get().
    return providesConfigJsDelegate(module, rawJsonConfigProvider.get());
  }

  public static WebApiInternalProviderModule_ProvidesConfigJsDelegateFactory create(
      WebApiInternalProviderModule module,
      Provider<RawJsonConfigProvider> rawJsonConfigProvider) {
    return new WebApiInternalProviderModule_ProvidesConfigJsDelegateFactory(module, rawJsonConfigProvider);
  }

  public static ConfigJsDelegate providesConfigJsDelegate(WebApiInternalProviderModule instance,
      RawJsonConfigProvider rawJsonConfigProvider) {
    // A null delegate from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesConfigJsDelegate(rawJsonConfigProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
