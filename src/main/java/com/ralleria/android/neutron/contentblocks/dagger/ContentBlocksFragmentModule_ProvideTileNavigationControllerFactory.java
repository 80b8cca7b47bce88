/*
 * Supplies a TileNavigationController by collecting fourteen collaborators from their providers
 * and passing them, with the module instance, to the module's provideTileNavigationController
 * method. The constructor and the static create method only store the providers, so nothing is
 * resolved until get is called. Each get call resolves every provider once, in parameter order,
 * then sends the values through the static provideTileNavigationController helper, which rejects a
 * null result. The static helper can also be called directly with values that are already
 * resolved, which skips the providers entirely.
 */
package com.ralleria.android.neutron.contentblocks.dagger;

import androidx.fragment.app.FragmentManager;

import com.ralleria.android.neutron.contentblocks.ContentBlocksFragment;
import com.ralleria.android.neutron.contentblocks.navigation.ErrorDownloadStateHandler;
import com.ralleria.android.neutron.contentblocks.navigation.TileNavigationController;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonsNavigator;
import com.ralleria.android.neutron.modulesapi.auth.usecase.EntryLocationForLockedVideoUseCase;
import com.ralleria.android.neutron.modulesapi.bento.EntryLocation;
import com.ralleria.android.neutron.modulesapi.contentblockscontainer.ContentBlocksContainerNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus;
import com.ralleria.android.neutron.modulesapi.dialog.DialogNavigator;
import com.ralleria.android.neutron.modulesapi.game.GameNavigator;
import com.ralleria.android.neutron.modulesapi.navbar.AgeGateForGrownupsNavigatorFactory;
import com.ralleria.android.neutron.modulesapi.pav.PavNavigator;
import com.ralleria.android.neutron.modulesapi.paywall.PaywallNavigator;
import com.ralleria.android.neutron.modulesapi.player.VideoNavigator;
import com.quadafen.playplex.reporting.ReportValueTrackingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksFragmentModule_ProvideTileNavigationControllerFactory implements Factory<TileNavigationController> {
  /**
   * Module instance whose provideTileNavigationController method builds the result; it is fixed at
   * construction and shared by every get call, so any state the module keeps is common to all
   * controllers this factory returns.
   */
  private final ContentBlocksFragmentModule module;

  /**
   * Each Provider field is held unresolved and its get runs anew on every get of this factory, so
   * whether callers receive one shared navigator or a fresh one depends on how that provider is
   * bound, not on this class.
   */
  private final Provider<GameNavigator> gameNavigatorProvider;

  private final Provider<PavNavigator> pavNavigatorProvider;

  private final Provider<PaywallNavigator> paywallNavigatorProvider;

  private final Provider<AnimationButtonsNavigator> animationButtonsNavigatorProvider;

  private final Provider<DialogNavigator> dialogNavigatorProvider;

  /**
   * Supplies the ContentBlocksFragment passed to the module; it is resolved only inside get, so
   * building this factory requests no fragment.
   */
  private final Provider<ContentBlocksFragment> fragmentProvider;

  private final Provider<ContentBlocksContainerNavigatorFactory> containerNavigatorFactoryProvider;

  /**
   * The type argument EntryLocation is part of the binding key, because Dagger matches bindings by
   * the full generic type, so only a binding for exactly ReportValueTrackingManager<EntryLocation>
   * satisfies this provider.
   */
  private final Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider;

  private final Provider<VideoNavigator> videoNavigatorProvider;

  private final Provider<DialogEventBus> dialogEventBusProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<AgeGateForGrownupsNavigatorFactory> ageGateForGrownupsNavigatorFactoryProvider;

  private final Provider<EntryLocationForLockedVideoUseCase> entryLocationForLockedVideoUseCaseProvider;

  private final Provider<ErrorDownloadStateHandler> errorDownloadStateHandlerProvider;

  public ContentBlocksFragmentModule_ProvideTileNavigationControllerFactory(
      ContentBlocksFragmentModule module, Provider<GameNavigator> gameNavigatorProvider,
      Provider<PavNavigator> pavNavigatorProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider,
      Provider<AnimationButtonsNavigator> animationButtonsNavigatorProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<ContentBlocksFragment> fragmentProvider,
      Provider<ContentBlocksContainerNavigatorFactory> containerNavigatorFactoryProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<VideoNavigator> videoNavigatorProvider,
      Provider<DialogEventBus> dialogEventBusProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AgeGateForGrownupsNavigatorFactory> ageGateForGrownupsNavigatorFactoryProvider,
      Provider<EntryLocationForLockedVideoUseCase> entryLocationForLockedVideoUseCaseProvider,
      Provider<ErrorDownloadStateHandler> errorDownloadStateHandlerProvider) {
    // Only assigns fields, so construction cannot fail because of a broken dependency; such a
    // failure surfaces only when get resolves the providers.
    this.module = module;
    this.gameNavigatorProvider = gameNavigatorProvider;
    this.pavNavigatorProvider = pavNavigatorProvider;
    this.paywallNavigatorProvider = paywallNavigatorProvider;
    this.animationButtonsNavigatorProvider = animationButtonsNavigatorProvider;
    this.dialogNavigatorProvider = dialogNavigatorProvider;
    this.fragmentProvider = fragmentProvider;
    this.containerNavigatorFactoryProvider = containerNavigatorFactoryProvider;
    this.entryLocationTrackerProvider = entryLocationTrackerProvider;
    this.videoNavigatorProvider = videoNavigatorProvider;
    this.dialogEventBusProvider = dialogEventBusProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.ageGateForGrownupsNavigatorFactoryProvider = ageGateForGrownupsNavigatorFactoryProvider;
    this.entryLocationForLockedVideoUseCaseProvider = entryLocationForLockedVideoUseCaseProvider;
    this.errorDownloadStateHandlerProvider = errorDownloadStateHandlerProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers resolve from
   * gameNavigatorProvider through errorDownloadStateHandlerProvider in that order, and reordering
   * parameters changes the order of any side effects. Nothing is cached: two get calls invoke the
   * module method twice.
   */
  @Override
  public TileNavigationController get() {
    return provideTileNavigationController(module, gameNavigatorProvider.get(), pavNavigatorProvider.get(), paywallNavigatorProvider.get(), animationButtonsNavigatorProvider.get(), dialogNavigatorProvider.get(), fragmentProvider.get(), containerNavigatorFactoryProvider.get(), entryLocationTrackerProvider.get(), videoNavigatorProvider.get(), dialogEventBusProvider.get(), fragmentManagerProvider.get(), ageGateForGrownupsNavigatorFactoryProvider.get(), entryLocationForLockedVideoUseCaseProvider.get(), errorDownloadStateHandlerProvider.get());
  }

  /**
   * Equivalent to the constructor and takes the same fifteen arguments in the same order; every
   * parameter has a distinct type, so a misordered call fails to compile.
   */
  public static ContentBlocksFragmentModule_ProvideTileNavigationControllerFactory create(
      ContentBlocksFragmentModule module, Provider<GameNavigator> gameNavigatorProvider,
      Provider<PavNavigator> pavNavigatorProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider,
      Provider<AnimationButtonsNavigator> animationButtonsNavigatorProvider,
      Provider<DialogNavigator> dialogNavigatorProvider,
      Provider<ContentBlocksFragment> fragmentProvider,
      Provider<ContentBlocksContainerNavigatorFactory> containerNavigatorFactoryProvider,
      Provider<ReportValueTrackingManager<EntryLocation>> entryLocationTrackerProvider,
      Provider<VideoNavigator> videoNavigatorProvider,
      Provider<DialogEventBus> dialogEventBusProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AgeGateForGrownupsNavigatorFactory> ageGateForGrownupsNavigatorFactoryProvider,
      Provider<EntryLocationForLockedVideoUseCase> entryLocationForLockedVideoUseCaseProvider,
      Provider<ErrorDownloadStateHandler> errorDownloadStateHandlerProvider) {
    return new ContentBlocksFragmentModule_ProvideTileNavigationControllerFactory(module, gameNavigatorProvider, pavNavigatorProvider, paywallNavigatorProvider, animationButtonsNavigatorProvider, dialogNavigatorProvider, fragmentProvider, containerNavigatorFactoryProvider, entryLocationTrackerProvider, videoNavigatorProvider, dialogEventBusProvider, fragmentManagerProvider, ageGateForGrownupsNavigatorFactoryProvider, entryLocationForLockedVideoUseCaseProvider, errorDownloadStateHandlerProvider);
  }

  /**
   * Forwards the resolved values to the module's method unchanged and in the same order.
   */
  public static TileNavigationController provideTileNavigationController(
      ContentBlocksFragmentModule instance, GameNavigator gameNavigator, PavNavigator pavNavigator,
      PaywallNavigator paywallNavigator, AnimationButtonsNavigator animationButtonsNavigator,
      DialogNavigator dialogNavigator, ContentBlocksFragment fragment,
      ContentBlocksContainerNavigatorFactory containerNavigatorFactory,
      ReportValueTrackingManager<EntryLocation> entryLocationTracker, VideoNavigator videoNavigator,
      DialogEventBus dialogEventBus, FragmentManager fragmentManager,
      AgeGateForGrownupsNavigatorFactory ageGateForGrownupsNavigatorFactory,
      EntryLocationForLockedVideoUseCase entryLocationForLockedVideoUseCase,
      ErrorDownloadStateHandler errorDownloadStateHandler) {
    // Preconditions.checkNotNull throws a NullPointerException with the given message when the
    // module returns null, so a null never reaches an injection site; otherwise the module's
    // result is returned as is.
    return Preconditions.checkNotNull(instance.provideTileNavigationController(gameNavigator, pavNavigator, paywallNavigator, animationButtonsNavigator, dialogNavigator, fragment, containerNavigatorFactory, entryLocationTracker, videoNavigator, dialogEventBus, fragmentManager, ageGateForGrownupsNavigatorFactory, entryLocationForLockedVideoUseCase, errorDownloadStateHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
