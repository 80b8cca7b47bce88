/*
 * Yields a VideoNavigator for the promoted overlay dialog by handing a VideoNavigatorFactory and
 * the PromotedOverlayDialogFragment to PromotedOverlayDialogFragmentModule.provideVideoNavigator.
 * create builds the factory from three inputs, and get resolves the two providers per request. The
 * static provideVideoNavigator performs the module call and the null check.
 */
package com.ralleria.android.neutron.promoted.overlay.internal.dagger;

import com.ralleria.android.neutron.modulesapi.player.VideoNavigator;
import com.ralleria.android.neutron.modulesapi.player.VideoNavigatorFactory;
import com.ralleria.android.neutron.promoted.overlay.internal.PromotedOverlayDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotedOverlayDialogFragmentModule_ProvideVideoNavigatorFactory implements Factory<VideoNavigator> {
  private final PromotedOverlayDialogFragmentModule module;

  private final Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider;

  /**
   * Provider of the dialog fragment itself, which the module pairs with the navigator factory.
   */
  private final Provider<PromotedOverlayDialogFragment> fragmentProvider;

  public PromotedOverlayDialogFragmentModule_ProvideVideoNavigatorFactory(
      PromotedOverlayDialogFragmentModule module,
      Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    this.module = module;
    this.videoNavigatorFactoryProvider = videoNavigatorFactoryProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VideoNavigator get() {
    // The module object is passed explicitly because the static helper has no access to this
    // instance's fields.
    return provideVideoNavigator(module, videoNavigatorFactoryProvider.get(), fragmentProvider.get());
  }

  public static PromotedOverlayDialogFragmentModule_ProvideVideoNavigatorFactory create(
      PromotedOverlayDialogFragmentModule module,
      Provider<VideoNavigatorFactory> videoNavigatorFactoryProvider,
      Provider<PromotedOverlayDialogFragment> fragmentProvider) {
    return new PromotedOverlayDialogFragmentModule_ProvideVideoNavigatorFactory(module, videoNavigatorFactoryProvider, fragmentProvider);
  }

  public static VideoNavigator provideVideoNavigator(PromotedOverlayDialogFragmentModule instance,
      VideoNavigatorFactory videoNavigatorFactory, PromotedOverlayDialogFragment fragment) {
    // Rejects null with a NullPointerException naming the rule, since the provide method is not
    // declared @Nullable.
    return Preconditions.checkNotNull(instance.provideVideoNavigator(videoNavigatorFactory, fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
