/*
 * Supplies AnimationButtonsConfig by combining KidsLibraryProviderModule with a
 * NogginFlavorConfig. Each get() fetches the flavor config, hands it to
 * provideAnimationButtonsConfig, and null-checks the outcome.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.kids.library.integrationapi.NogginFlavorConfig;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideAnimationButtonsConfigFactory implements Factory<AnimationButtonsConfig> {
  private final KidsLibraryProviderModule module;

  /**
   * This is a Provider rather than a value, so the flavor config is looked up at each get()
   * instead of once when the factory is created.
   */
  private final Provider<NogginFlavorConfig> flavorConfigProvider;

  public KidsLibraryProviderModule_ProvideAnimationButtonsConfigFactory(
      KidsLibraryProviderModule module, Provider<NogginFlavorConfig> flavorConfigProvider) {
    this.module = module;
    this.flavorConfigProvider = flavorConfigProvider;
  }

  @Override
  public AnimationButtonsConfig get() {
    return provideAnimationButtonsConfig(module, flavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideAnimationButtonsConfigFactory create(
      KidsLibraryProviderModule module, Provider<NogginFlavorConfig> flavorConfigProvider) {
    // Only stores the two references; neither is resolved until get() is called.
    return new KidsLibraryProviderModule_ProvideAnimationButtonsConfigFactory(module, flavorConfigProvider);
  }

  public static AnimationButtonsConfig provideAnimationButtonsConfig(
      KidsLibraryProviderModule instance, NogginFlavorConfig flavorConfig) {
    // The static form lets a caller that already holds a NogginFlavorConfig skip the Provider. A
    // null result still throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAnimationButtonsConfig(flavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
