/*
 * Supplies the related-tray local configuration to the object graph. get() pulls a FlavorConfig
 * from its provider on each call and hands it, with the stored module, to the static
 * provideRelatedTrayLocalConfig. That method delegates to the module and rejects a null result.
 */
package com.ralleria.android.neutron.core.dagger.module;

import com.ralleria.android.neutron.core.FlavorConfig;
import com.ralleria.android.neutron.modulesapi.related.video.RelatedTrayConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvideRelatedTrayLocalConfigFactory implements Factory<RelatedTrayConfig.LocalConfig> {
  private final CoreProviderModule module;

  private final Provider<FlavorConfig> flavorConfigProvider;

  public CoreProviderModule_ProvideRelatedTrayLocalConfigFactory(CoreProviderModule module,
      Provider<FlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public RelatedTrayConfig.LocalConfig get() {
    return provideRelatedTrayLocalConfig(module, flavorConfigProvider.get());
  }

  public static CoreProviderModule_ProvideRelatedTrayLocalConfigFactory create(
      CoreProviderModule module, Provider<FlavorConfig> flavorConfigProvider) {
    return new CoreProviderModule_ProvideRelatedTrayLocalConfigFactory(module, flavorConfigProvider);
  }

  public static RelatedTrayConfig.LocalConfig provideRelatedTrayLocalConfig(CoreProviderModule instance,
      FlavorConfig flavorConfig) {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message, so callers never receive null from this factory.
    return Preconditions.checkNotNull(instance.provideRelatedTrayLocalConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
