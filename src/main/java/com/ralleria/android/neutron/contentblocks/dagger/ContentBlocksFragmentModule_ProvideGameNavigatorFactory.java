/*
 * Produces a GameNavigator for a ContentBlocksFragment. The class holds
 * ContentBlocksFragmentModule plus providers for a GameNavigatorFactory and the fragment. get()
 * resolves both providers in that order and passes the values to the static provide method, which
 * calls the module's provideGameNavigator and rejects a null result.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.modulesapi.game.GameNavigator;
import com.ralleria.android.neutron.modulesapi.game.GameNavigatorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideGameNavigatorFactory implements Factory<GameNavigator> {
  private final ContentBlocksFragmentModule module;

  /**
   * Source of the factory that the module turns into a navigator.
   */
  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<ContentBlocksFragment> fragmentProvider;

  public ContentBlocksFragmentModule_ProvideGameNavigatorFactory(
      ContentBlocksFragmentModule module,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    this.module = module;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GameNavigator get() {
    // Nothing is memoized here, so each injection request yields whatever the module builds on
    // that call.
    return provideGameNavigator(module, gameNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static ContentBlocksFragmentModule_ProvideGameNavigatorFactory create(
      ContentBlocksFragmentModule module,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<ContentBlocksFragment> fragmentProvider) {
    return new ContentBlocksFragmentModule_ProvideGameNavigatorFactory(module, gameNavigatorFactoryProvider, fragmentProvider);
  }

  public static GameNavigator provideGameNavigator(ContentBlocksFragmentModule instance,
      GameNavigatorFactory gameNavigatorFactory, ContentBlocksFragment fragment) {
    // Non-null is enforced here: a null from the module becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideGameNavigator(gameNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
