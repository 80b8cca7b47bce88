/*
 * Builds a PromotedOverlayNavigationController for Dagger from the hosting
 * PromotedOverlayDialogFragment and four navigators for video, game, content blocks container and
 * pav targets. Each get call reads all five providers in constructor-argument order and passes the
 * results to newInstance. The fragment is one of the inputs, and the fragment type has a
 * navigationController field that its members injector sets, so the fragment and its controller
 * can end up referring to each other.
 */
package com.ralleria.android.neutron.promoted.overlay.internal;

import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigator;
import com.ralleria.android.neutron.modulesapi.game.GameNavigator;
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator;
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotedOverlayNavigationController_Factory implements Factory<PromotedOverlayNavigationController> {
  /**
   * This provider is read on every get, so its scope decides which fragment instance the
   * controller receives.
   */
  private final Provider<PromotedOverlayDialogFragment> fragmentProvider;

  private final Provider<VideoNavigator> videoNavigatorProvider;

  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<ContentBlocksContainerNavigator> contentBlocksContainerNavigatorProvider;

  private final Provider<PavNavigator> pavNavigatorProvider;

  public PromotedOverlayNavigationController_Factory(
      Provider<PromotedOverlayDialogFragment> fragmentProvider,
      Provider<VideoNavigator> videoNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<ContentBlocksContainerNavigator> contentBlocksContainerNavigatorProvider,
      Provider<PavNavigator> pavNavigatorProvider) {
    this.fragmentProvider = fragmentProvider;
    this.videoNavigatorProvider = videoNavigatorProvider;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.contentBlocksContainerNavigatorProvider = contentBlocksContainerNavigatorProvider;
    this.pavNavigatorProvider = pavNavigatorProvider;
  }

  /**
   * Makes five provider reads per call, in the same order as the constructor parameters. If any
   * provider throws, no controller is created.
   */
  @Override
  public PromotedOverlayNavigationController get() {
    return newInstance(fragmentProvider.get(), videoNavigatorProvider.get(), gameNavigatorProvider.get(), contentBlocksContainerNavigatorProvider.get(), pavNavigatorProvider.get());
  }

  public static PromotedOverlayNavigationController_Factory create(
      Provider<PromotedOverlayDialogFragment> fragmentProvider,
      Provider<VideoNavigator> videoNavigatorProvider,
      Provider<GameNavigator> gameNavigatorProvider,
      Provider<ContentBlocksContainerNavigator> contentBlocksContainerNavigatorProvider,
      Provider<PavNavigator> pavNavigatorProvider) {
    return new PromotedOverlayNavigationController_Factory(fragmentProvider, videoNavigatorProvider, gameNavigatorProvider, contentBlocksContainerNavigatorProvider, pavNavigatorProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a caller can build the controller without any
   * providers.
   */
  public static PromotedOverlayNavigationController newInstance(
      PromotedOverlayDialogFragment fragment, VideoNavigator videoNavigator,
      GameNavigator gameNavigator, ContentBlocksContainerNavigator contentBlocksContainerNavigator,
      PavNavigator pavNavigator) {
    return new PromotedOverlayNavigationController(fragment, videoNavigator, gameNavigator, contentBlocksContainerNavigator, pavNavigator);
  }
}
