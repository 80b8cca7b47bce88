/*
 * Builds TileViewModelFactoryImpl objects, wiring in nine collaborators that cover download state
 * and progress, shared auth-check state, tile navigation events, download-error consumption, audio
 * playback, playability, PAV files and animation-button storage. The factory stores one Provider
 * per collaborator and resolves every one of them each time get() runs. It then passes the results
 * positionally to newInstance, which invokes the constructor. Both create() and the public
 * constructor produce an equivalent factory, and no instance is cached, so repeated get() calls
 * return different objects.
 */
package com.ralleria.android.neutron.contentblocks.tiles;

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher;
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder;
import com.ralleria.android.neutron.contentblocks.tiles.usecase.ConsumeErrorVideoGameDownloadUseCase;
import com.ralleria.android.neutron.contentblocks.tiles.usecase.GetVideoGameDownloadStateForUiUseCase;
import com.ralleria.android.neutron.contentblocks.tiles.usecase.GetVideoGameProgressUseCase;
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository;
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider;
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileViewModelFactoryImpl_Factory implements Factory<TileViewModelFactoryImpl> {
  private final Provider<GetVideoGameDownloadStateForUiUseCase> getVideoGameDownloadStateForUiUseCaseProvider;

  private final Provider<GetVideoGameProgressUseCase> getVideoGameProgressUseCaseProvider;

  private final Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider;

  /**
   * Named navigationEventConsumerProvider although its type is TileNavigationEventConsumer; the
   * matching constructor parameter uses the same shorter name.
   */
  private final Provider<TileNavigationEventConsumer> navigationEventConsumerProvider;

  private final Provider<ConsumeErrorVideoGameDownloadUseCase> consumeErrorVideoGameDownloadUseCaseProvider;

  private final Provider<AudioPlayerHolder> audioPlayerHolderProvider;

  /**
   * Unlike its neighbours, this field drops the "Provider" suffix: it holds a Provider of
   * PlayabilityProvider, not a PlayabilityProvider itself, so calling get() on it yields the
   * collaborator.
   */
  private final Provider<PlayabilityProvider> playabilityProvider;

  private final Provider<PavFilesManager> pavFilesManagerProvider;

  private final Provider<AnimationButtonLocalRepository> animationButtonLocalRepositoryProvider;

  /**
   * Parameters arrive in the same order as the fields and the target constructor. Adding or
   * removing a collaborator means updating this constructor, create(), get() and newInstance
   * together.
   */
  public TileViewModelFactoryImpl_Factory(
      Provider<GetVideoGameDownloadStateForUiUseCase> getVideoGameDownloadStateForUiUseCaseProvider,
      Provider<GetVideoGameProgressUseCase> getVideoGameProgressUseCaseProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<TileNavigationEventConsumer> navigationEventConsumerProvider,
      Provider<ConsumeErrorVideoGameDownloadUseCase> consumeErrorVideoGameDownloadUseCaseProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider,
      Provider<PlayabilityProvider> playabilityProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<AnimationButtonLocalRepository> animationButtonLocalRepositoryProvider) {
    this.getVideoGameDownloadStateForUiUseCaseProvider = getVideoGameDownloadStateForUiUseCaseProvider;
    this.getVideoGameProgressUseCaseProvider = getVideoGameProgressUseCaseProvider;
    this.authCheckInfoSharedStatePublisherProvider = authCheckInfoSharedStatePublisherProvider;
    this.navigationEventConsumerProvider = navigationEventConsumerProvider;
    this.consumeErrorVideoGameDownloadUseCaseProvider = consumeErrorVideoGameDownloadUseCaseProvider;
    this.audioPlayerHolderProvider = audioPlayerHolderProvider;
    this.playabilityProvider = playabilityProvider;
    this.pavFilesManagerProvider = pavFilesManagerProvider;
    this.animationButtonLocalRepositoryProvider = animationButtonLocalRepositoryProvider;
  }

  @Override
  public TileViewModelFactoryImpl get() {
    // All nine providers are invoked on every call, even when a dependency's provider is costly,
    // because nothing here is memoised. If one provider throws, the remaining ones are not called
    // and no TileViewModelFactoryImpl is built.
    return newInstance(getVideoGameDownloadStateForUiUseCaseProvider.get(), getVideoGameProgressUseCaseProvider.get(), authCheckInfoSharedStatePublisherProvider.get(), navigationEventConsumerProvider.get(), consumeErrorVideoGameDownloadUseCaseProvider.get(), audioPlayerHolderProvider.get(), playabilityProvider.get(), pavFilesManagerProvider.get(), animationButtonLocalRepositoryProvider.get());
  }

  /**
   * Static entry point used in place of the constructor. It performs no validation, so null
   * providers are only detected when get() is later called and dereferences them.
   */
  public static TileViewModelFactoryImpl_Factory create(
      Provider<GetVideoGameDownloadStateForUiUseCase> getVideoGameDownloadStateForUiUseCaseProvider,
      Provider<GetVideoGameProgressUseCase> getVideoGameProgressUseCaseProvider,
      Provider<AuthCheckInfoSharedStatePublisher> authCheckInfoSharedStatePublisherProvider,
      Provider<TileNavigationEventConsumer> navigationEventConsumerProvider,
      Provider<ConsumeErrorVideoGameDownloadUseCase> consumeErrorVideoGameDownloadUseCaseProvider,
      Provider<AudioPlayerHolder> audioPlayerHolderProvider,
      Provider<PlayabilityProvider> playabilityProvider,
      Provider<PavFilesManager> pavFilesManagerProvider,
      Provider<AnimationButtonLocalRepository> animationButtonLocalRepositoryProvider) {
    return new TileViewModelFactoryImpl_Factory(getVideoGameDownloadStateForUiUseCaseProvider, getVideoGameProgressUseCaseProvider, authCheckInfoSharedStatePublisherProvider, navigationEventConsumerProvider, consumeErrorVideoGameDownloadUseCaseProvider, audioPlayerHolderProvider, playabilityProvider, pavFilesManagerProvider, animationButtonLocalRepositoryProvider);
  }

  /**
   * Because the parameters are positional and several share closely related types, such as the two
   * video-game download use cases, swapping two of them could still compile and silently pass
   * collaborators in the wrong roles.
   */
  public static TileViewModelFactoryImpl newInstance(
      GetVideoGameDownloadStateForUiUseCase getVideoGameDownloadStateForUiUseCase,
      GetVideoGameProgressUseCase getVideoGameProgressUseCase,
      AuthCheckInfoSharedStatePublisher authCheckInfoSharedStatePublisher,
      TileNavigationEventConsumer navigationEventConsumer,
      ConsumeErrorVideoGameDownloadUseCase consumeErrorVideoGameDownloadUseCase,
      AudioPlayerHolder audioPlayerHolder, PlayabilityProvider playabilityProvider,
      PavFilesManager pavFilesManager,
      AnimationButtonLocalRepository animationButtonLocalRepository) {
    // Each call constructs a new TileViewModelFactoryImpl from exactly the objects supplied, in
    // the same order they were received.
    return new TileViewModelFactoryImpl(getVideoGameDownloadStateForUiUseCase, getVideoGameProgressUseCase, authCheckInfoSharedStatePublisher, navigationEventConsumer, consumeErrorVideoGameDownloadUseCase, audioPlayerHolder, playabilityProvider, pavFilesManager, animationButtonLocalRepository);
  }
}
