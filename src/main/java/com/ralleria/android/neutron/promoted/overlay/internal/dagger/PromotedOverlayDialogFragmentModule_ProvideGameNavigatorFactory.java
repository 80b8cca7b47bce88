/*
 * Produces a GameNavigator for the promoted overlay dialog. get fetches a GameNavigatorFactory and
 * the PromotedOverlayDialogFragment from their providers. It passes them, with the stored module,
 * to the static provideGameNavigator, which delegates to the module's method of the same name and
 * refuses a null result.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger;

import com.ralleria.android.neutron.modulesapi.game.GameNavigator;
import com.ralleria.android.neutron.modulesapi.game.GameNavigatorFactory;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotedOverlayDialogFragmentModule_ProvideGameNavigatorFactory implements Factory<GameNavigator> {
  private final PromotedOverlayDialogFragmentModule module;

  private final Provider<GameNavigatorFactory> gameNavigatorFactoryProvider;

  private final Provider<PromotedOverlayDialogFragment> fragmentProvider;

  public PromotedOverlayDialogFragmentModule_ProvideGameNavigatorFactory(
      PromotedOverlayDialogFragmentModule module,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    this.module = module;
    this.gameNavigatorFactoryProvider = gameNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public GameNavigator get() {
    // Providers are resolved on each call, not in the constructor, so building this factory never
    // triggers creation of the fragment or the navigator factory.
    return provideGameNavigator(module, gameNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static PromotedOverlayDialogFragmentModule_ProvideGameNavigatorFactory create(
      PromotedOverlayDialogFragmentModule module,
      Provider<GameNavigatorFactory> gameNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    return new PromotedOverlayDialogFragmentModule_ProvideGameNavigatorFactory(module, gameNavigatorFactoryProvider, fragmentProvider);
  }

  public static GameNavigator provideGameNavigator(PromotedOverlayDialogFragmentModule instance,
      GameNavigatorFactory gameNavigatorFactory, PromotedOverlayDialogFragment fragment) {
    // A null from the module method throws NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideGameNavigator(gameNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
