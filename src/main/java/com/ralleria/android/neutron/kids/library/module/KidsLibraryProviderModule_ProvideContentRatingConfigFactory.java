/*
 * Derives ContentRatingConfig from the player's PlayerFlavorConfig rather than a Noggin config.
 * get() resolves the PlayerFlavorConfig through its Provider,
 * KidsLibraryProviderModule.provideContentRatingConfig builds the result, and a null result is
 * rejected.
 */
package com.ralleria.android.neutron.kids.library.module;

import com.ralleria.android.neutron.modulesapi.player.PlayerFlavorConfig;
import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.ContentRatingConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KidsLibraryProviderModule_ProvideContentRatingConfigFactory implements Factory<ContentRatingConfig> {
  private final KidsLibraryProviderModule module;

  /**
   * Queried lazily at every get(); the factory never holds a PlayerFlavorConfig itself.
   */
  private final Provider<PlayerFlavorConfig> playerFlavorConfigProvider;

  public KidsLibraryProviderModule_ProvideContentRatingConfigFactory(
      KidsLibraryProviderModule module, Provider<PlayerFlavorConfig> playerFlavorConfigProvider) {
    this.module = module;
    this.playerFlavorConfigProvider = playerFlavorConfigProvider;
  }

  @Override
  public ContentRatingConfig get() {
    // The player config lookup runs before the module call, so if the lookup fails, the module is
    // skipped.
    return provideContentRatingConfig(module, playerFlavorConfigProvider.get());
  }

  public static KidsLibraryProviderModule_ProvideContentRatingConfigFactory create(
      KidsLibraryProviderModule module, Provider<PlayerFlavorConfig> playerFlavorConfigProvider) {
    return new KidsLibraryProviderModule_ProvideContentRatingConfigFactory(module, playerFlavorConfigProvider);
  }

  public static ContentRatingConfig provideContentRatingConfig(KidsLibraryProviderModule instance,
      PlayerFlavorConfig playerFlavorConfig) {
    // Any null from the module is replaced by a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContentRatingConfig(playerFlavorConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
