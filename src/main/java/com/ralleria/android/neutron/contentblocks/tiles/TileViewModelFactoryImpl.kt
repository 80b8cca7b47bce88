/*
 * Builds the view model for one content tile, choosing the class from the type of the content
 * model passed to an overloaded create method. The constructor receives the use cases,
 * repositories, publishers and holders once by injection. Each create call hands those same
 * instances to the new view model, along with images, the model itself and a title description
 * taken from the model. Overload resolution picks the variant from the argument's static type, so
 * the caller must hold the concrete model type. Calls need no particular order, and the factory
 * keeps no state between them.
 */
package com.ralleria.android.neutron.contentblocks.tiles

import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.tiles.usecase.ConsumeErrorVideoGameDownloadUseCase
import com.ralleria.android.neutron.contentblocks.tiles.usecase.GetVideoGameDownloadStateForUiUseCase
import com.ralleria.android.neutron.contentblocks.tiles.usecase.GetVideoGameProgressUseCase
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.AnimationButtonTileViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.ContainerTileViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.EmptyTileViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.GameTileViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.TileDescription
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoGameTileViewModel
import com.ralleria.android.neutron.contentblocks.tiles.viewmodel.VideoTileViewModel
import com.ralleria.android.neutron.modulesapi.animationbuttons.AnimationButtonLocalRepository
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.quadafen.playplex.domain.model.AnimationButtonPlaceholder
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.ItemWithHeader
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import javax.inject.Inject

/**
 * Implements TileViewModelFactory. Every dependency is shared: each view model it creates gets the
 * same injected instance, not a copy made per tile.
 */
class TileViewModelFactoryImpl @Inject constructor(
    private val getVideoGameDownloadStateForUiUseCase: GetVideoGameDownloadStateForUiUseCase,
    private val getVideoGameProgressUseCase: GetVideoGameProgressUseCase,
    private val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    private val navigationEventConsumer: TileNavigationEventConsumer,
    private val consumeErrorVideoGameDownloadUseCase: ConsumeErrorVideoGameDownloadUseCase,
    private val audioPlayerHolder: AudioPlayerHolder,
    private val playabilityProvider: PlayabilityProvider,
    private val pavFilesManager: PavFilesManager,
    private val animationButtonLocalRepository: AnimationButtonLocalRepository,
) : TileViewModelFactory {

    /**
     * Episodes become video tiles, with the episode's duration passed through as durationMs. The
     * create overload for Clip builds the same tile class from the same kind of inputs.
     */
    override fun create(episode: Episode, contentDescriptionForDebug: String, isDescriptionVisible: Boolean) = VideoTileViewModel(
        navigationEventsConsumer = navigationEventConsumer,
        authCheckInfoSharedStatePublisher = authCheckInfoSharedStatePublisher,
        images = episode.images,
        coreModel = episode,
        tileDescription = episode.toTitleDescription(isDescriptionVisible),
        durationMs = episode.duration,
        audioPlayerHolder = audioPlayerHolder,
        playabilityProvider = playabilityProvider,
        contentDescriptionForDebug = contentDescriptionForDebug
    )

    /**
     * Same wiring as the Episode overload, so both kinds of video content share one tile class. A
     * change to the VideoTileViewModel arguments must be made in both places.
     */
    override fun create(clip: Clip, contentDescriptionForDebug: String, isDescriptionVisible: Boolean) = VideoTileViewModel(
        navigationEventsConsumer = navigationEventConsumer,
        authCheckInfoSharedStatePublisher = authCheckInfoSharedStatePublisher,
        images = clip.images,
        coreModel = clip,
        tileDescription = clip.toTitleDescription(isDescriptionVisible),
        durationMs = clip.duration,
        audioPlayerHolder = audioPlayerHolder,
        playabilityProvider = playabilityProvider,
        contentDescriptionForDebug = contentDescriptionForDebug
    )

    /**
     * Game tiles get the same auth, audio and playability dependencies as video tiles, but no
     * duration.
     */
    override fun create(game: Game, contentDescriptionForDebug: String, isDescriptionVisible: Boolean) = GameTileViewModel(
        navigationEventsConsumer = navigationEventConsumer,
        authCheckInfoSharedStatePublisher = authCheckInfoSharedStatePublisher,
        images = game.images,
        coreModel = game,
        tileDescription = game.toTitleDescription(isDescriptionVisible),
        audioPlayerHolder = audioPlayerHolder,
        playabilityProvider = playabilityProvider,
        contentDescriptionForDebug = contentDescriptionForDebug
    )

    /**
     * Only this tile gets the download-state, progress and download-error use cases and the
     * pavFilesManager, so download handling for video games lives in its view model.
     */
    override fun create(videoGame: VideoGame, contentDescriptionForDebug: String, isDescriptionVisible: Boolean) =
        VideoGameTileViewModel(
            navigationEventsConsumer = navigationEventConsumer,
            authCheckInfoSharedStatePublisher = authCheckInfoSharedStatePublisher,
            images = videoGame.images,
            tileDescription = videoGame.toTitleDescription(isDescriptionVisible),
            coreModel = videoGame,
            pavFilesManager = pavFilesManager,
            getDownloadStateForUiUseCase = getVideoGameDownloadStateForUiUseCase,
            getProgressUseCase = getVideoGameProgressUseCase,
            consumeErrorVideoGameDownloadUseCase = consumeErrorVideoGameDownloadUseCase,
            audioPlayerHolder = audioPlayerHolder,
            playabilityProvider = playabilityProvider,
            contentDescriptionForDebug = contentDescriptionForDebug
        )

    /**
     * The animation button tile is built from the placeholder and the local repository alone. No
     * images, tile description, auth publisher or playability provider are passed to it.
     */
    override fun create(
        animationButtonPlaceholder: AnimationButtonPlaceholder,
        contentDescriptionForDebug: String,
        isDescriptionVisible: Boolean
    ): AnimationButtonTileViewModel = AnimationButtonTileViewModel(
        navigationEventsConsumer = navigationEventConsumer,
        animationButtonLocalRepository = animationButtonLocalRepository,
        coreModel = animationButtonPlaceholder,
        audioPlayerHolder = audioPlayerHolder,
        contentDescriptionForDebug = contentDescriptionForDebug,
    )

    /**
     * Series become container tiles. Unlike the playable tiles, they receive no auth publisher and
     * no playability provider.
     */
    override fun create(series: SeriesItem, contentDescriptionForDebug: String, isDescriptionVisible: Boolean) = ContainerTileViewModel(
        navigationEventConsumer = navigationEventConsumer,
        images = series.images,
        coreModel = series,
        tileDescription = series.toTitleDescription(isDescriptionVisible),
        audioPlayerHolder = audioPlayerHolder,
        contentDescriptionForDebug = contentDescriptionForDebug
    )

    /**
     * Returns a new EmptyTileViewModel on every call, built with no arguments, so no dependency or
     * debug description reaches it.
     */
    override fun create(contentDescriptionForDebug: String, isDescriptionVisible: Boolean) = EmptyTileViewModel()

    /**
     * Builds a TileDescription positionally as (visibility flag, header, subheader), so the
     * argument order here must match the TileDescription constructor. Header and subheader are
     * always copied, even when the flag is false. For example, create(episode, "dbg", false) gives
     * TileDescription(false, episode.header, episode.subheader). Each model passed to it must
     * implement ItemWithHeader, which is why every create overload except the animation-button and
     * empty ones can call it.
     */
    private fun ItemWithHeader.toTitleDescription(shouldDisplayDescription: Boolean) =
        TileDescription(
            shouldDisplayDescription,
            header,
            subheader
        )
}
