/*
 * Turns the NogginFlavorConfig binding into an EditorialRowConfig by calling the module's
 * provideEditorialRowConfig. The factory holds the module and a provider rather than a config
 * value, so the config is resolved on each get() and not when create() builds the factory.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.editorial.EditorialRowConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideEditorialRowConfigFactory implements Factory<EditorialRowConfig> {
  private final KidsLibraryProviderModule module;

  private final Provider<NogginFlavorConfig> nogginFlavorConfigProvider;

  public KidsLibraryProviderModule_ProvideEditorialRowConfigFactory(
      KidsLibraryProviderModule module, Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    this.module = module;
    this.nogginFlavorConfigProvider = nogginFlavorConfigProvider;
  }

  /**
   * The provider runs before the module method, so an exception from the provider ends the call
   * before the module is reached.
   */
  @Override
  public EditorialRowConfig get() {
    return provideEditorialRowConfig(module, nogginFlavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideEditorialRowConfigFactory create(
      KidsLibraryProviderModule module, Provider<NogginFlavorConfig> nogginFlavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideEditorialRowConfigFactory(module, nogginFlavorConfigProvider);
  }

  public static EditorialRowConfig provideEditorialRowConfig(KidsLibraryProviderModule instance,
      NogginFlavorConfig nogginFlavorConfig) {
    // A null from the module fails here with a NullPointerException instead of reaching
    // EditorialRowConfig consumers.
    return Preconditions.checkNotNull(instance.provideEditorialRowConfig(nogginFlavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
