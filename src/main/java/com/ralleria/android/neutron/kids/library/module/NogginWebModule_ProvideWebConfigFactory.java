/*
 * Supplies a WebConfig by taking a NogginWebConfigFactory from its provider and handing it to
 * NogginWebModule.provideWebConfig, which builds the config. Each get() asks the provider again
 * and calls the module method again, and the static helpers let callers build this factory or run
 * the provision directly.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.internal.web.NogginWebConfigFactory;
import com.ralleria.android.neutron.webapi.integrationapi.config.WebConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NogginWebModule_ProvideWebConfigFactory implements Factory<WebConfig> {
  private final NogginWebModule module;

  private final Provider<NogginWebConfigFactory> nogginWebConfigFactoryProvider;

  public NogginWebModule_ProvideWebConfigFactory(NogginWebModule module,
      Provider<NogginWebConfigFactory> nogginWebConfigFactoryProvider) {
    this.module = module;
    this.nogginWebConfigFactoryProvider = nogginWebConfigFactoryProvider;
  }

  @Override
  public WebConfig get() {
    return provideWebConfig(module, nogginWebConfigFactoryProvider.get());
  }

  public static NogginWebModule_ProvideWebConfigFactory create(NogginWebModule module,
      Provider<NogginWebConfigFactory> nogginWebConfigFactoryProvider) {
    return new NogginWebModule_ProvideWebConfigFactory(module, nogginWebConfigFactoryProvider);
  }

  public static WebConfig provideWebConfig(NogginWebModule instance,
      NogginWebConfigFactory nogginWebConfigFactory) {
    // A null from the module method throws NullPointerException with this message, so a missing
    // WebConfig fails here at provision time rather than at its first use.
    return Preconditions.checkNotNull(instance.provideWebConfig(nogginWebConfigFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
