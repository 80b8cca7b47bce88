/*
 * Backs a data-bound tile for a PAV or EBOOK item, exposing the badge icon, download progress and
 * reading progress. When bound, it subscribes to a download-state stream and a progress stream on
 * the main thread. Each download state updates the bindable fields and swaps the click action
 * between starting a download, doing nothing, and opening the downloaded content. Download errors
 * go both to the navigation consumer and to an error use case. openContent relies on path, which
 * handleDownloadStatus sets when a Downloaded state arrives.
 */
package com.ralleria.android.neutron.contentblocks.tiles.viewmodel

import androidx.databinding.Bindable
import com.sybenia.shared.android.glide.integrationapi.RoundedCorners
import com.ralleria.android.neutron.auth.usecase.check.AuthCheckInfoSharedStatePublisher
import com.ralleria.android.neutron.commons.audio.AudioPlayerHolder
import com.ralleria.android.neutron.contentblocks.R
import com.ralleria.android.neutron.contentblocks.tiles.TileNavigationEventConsumer
import com.ralleria.android.neutron.contentblocks.tiles.usecase.ConsumeErrorVideoGameDownloadUseCase
import com.ralleria.android.neutron.contentblocks.tiles.usecase.GetVideoGameDownloadStateForUiUseCase
import com.ralleria.android.neutron.contentblocks.tiles.usecase.GetVideoGameProgressUseCase
import com.ralleria.android.neutron.contentblocks.tiles.usecase.state.DownloadState
import com.ralleria.android.neutron.modulesapi.contentblocks.PlayabilityProvider
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.ralleria.android.neutron.modulesapi.pav.DownloadConfig
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.modulesapi.pav.model.toPavItem
import com.quadafen.playplex.databinding.delegates.bindable
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.VideoGame
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

data class VideoGameTileViewModel(
    protected override val navigationEventsConsumer: TileNavigationEventConsumer,
    override val authCheckInfoSharedStatePublisher: AuthCheckInfoSharedStatePublisher,
    override val contentDescriptionForDebug: String,
    override val images: List<Image>,
    override val tileDescription: TileDescription,
    override val coreModel: VideoGame,
    private val pavFilesManager: PavFilesManager,
    private val getDownloadStateForUiUseCase: GetVideoGameDownloadStateForUiUseCase,
    private val getProgressUseCase: GetVideoGameProgressUseCase,
    private val consumeErrorVideoGameDownloadUseCase: ConsumeErrorVideoGameDownloadUseCase,
    private val audioPlayerHolder: AudioPlayerHolder,
    private val playabilityProvider: PlayabilityProvider
) : TileWithAuthViewModel<VideoGame>(audioPlayerHolder, playabilityProvider) {

    /**
     * Construction throws IllegalArgumentException for any entity type other than PAV or EBOOK, so
     * a tile can be built for those two types alone.
     */
    val tileIconResId: Int = when (coreModel.entityType) {
        EntityType.PAV -> R.drawable.contentblocks_container_ic_pav
        EntityType.EBOOK -> R.drawable.contentblocks_container_ic_ebook
        else -> throw IllegalArgumentException("Unhandled entityType=${coreModel.entityType}")
    }

    @get:Bindable
    var videoGamePercentage by bindable(0)
        private set

    @get:Bindable
    var videoGameProgressVisible by bindable(false)
        private set

    /**
     * lateinit, so reading it before it is set throws UninitializedPropertyAccessException;
     * handleDownloadStatus assigns it from a Downloaded state.
     */
    lateinit var path: String

    @get:Bindable
    var downloadProgress by bindable(0)

    @get:Bindable
    var progressVisible by bindable(false)

    @get:Bindable
    var badgeIcon by bindable(defaultIcon.drawableId)

    @get:Bindable
    var badgeIconContentDescription by bindable(defaultIcon.contentDescription)

    @get:Bindable
    var bound by bindable(false)

    // Action for an authorized click; null while a download is queued or running.
    private var onClickHandler: (() -> Unit)? = ::downloadVideoGame

    override val imageRoundedCorners: RoundedCorners = tileDescription.toCornerTypeOnImages()

    /**
     * Uses the same entity-type check as tileIconResId and throws for the same types.
     */
    override val origin: TileNavigationEvent.Paywall.Origin = when (coreModel.entityType) {
        EntityType.PAV -> TileNavigationEvent.Paywall.Origin.PAV
        EntityType.EBOOK -> TileNavigationEvent.Paywall.Origin.EBOOK
        else -> throw IllegalArgumentException("Unhandled entityType=${coreModel.entityType}")
    }

    override fun onBound() {
        super.onBound()
        bound = true
        // Resets the bar so a progress value from an earlier binding is not shown before the first
        // state arrives.
        downloadProgress = 0
        // Both subscriptions go into the shared disposables. They observe on the main thread
        // because the handlers write bindable fields.
        disposables += getDownloadStateForUiUseCase.execute(coreModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleDownloadStatus)
        disposables += getProgressUseCase.execute(coreModel)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleProgressChange)
    }

    override fun onUnBound() {
        super.onUnBound()
        bound = false
    }

    override fun openContent() {
        super.openContent()
        val item = coreModel.toPavItem()
        navigationEventsConsumer.consume(TileNavigationEvent.Pav(item, path))
    }

    /**
     * Does nothing while the handler is null, which is the case during Queued and Downloading
     * states.
     */
    override fun onAuthorizedTileClicked() {
        onClickHandler?.invoke()
    }

    private fun handleProgressChange(progress: Int) {
        // The progress stream is subscribed for both types, but its values are applied to ebooks
        // alone. For example, 0 hides the bar and 35 shows it at 35.
        if (coreModel.entityType != EntityType.EBOOK) {
            return
        }

        videoGamePercentage = progress
        videoGameProgressVisible = progress > 0
    }

    private fun showDownloadIcon() {
        setBadgeIcon(downloadIcon)
    }

    private fun showDownloadedIcon() {
        setBadgeIcon(downloadedIcon)
    }

    private fun setBadgeIcon(icon: BadgeIcon) {
        badgeIcon = icon.drawableId
        badgeIconContentDescription = icon.contentDescription
    }

    private fun handleDownloadStatus(state: DownloadState) {
        when (state) {
            is DownloadState.Queued, is DownloadState.Downloading -> {
                // Clearing the handler makes clicks during a queued or running download do
                // nothing, so the item is not registered again.
                downloadProgress = state.percentageDownloaded
                progressVisible = true
                onClickHandler = null
            }
            is DownloadState.Error -> {
                // The last percentage is kept but the bar is hidden. The download action is
                // restored so a click retries, and the storage flag from the cause is passed to
                // the error use case.
                downloadProgress = state.percentageDownloaded
                progressVisible = false
                showDownloadIcon()
                onClickHandler = ::downloadVideoGame
                navigationEventsConsumer.consume(TileNavigationEvent.PavError(state.cause))
                consumeErrorDownload(state.isStorageRelated())
            }
            is DownloadState.Downloaded -> {
                progressVisible = false
                showDownloadedIcon()
                // path is assigned before openContent becomes the click action, and openContent
                // reads it.
                path = state.path
                onClickHandler = ::openContent
            }
            is DownloadState.Deleted -> {
                // After deletion the tile returns to its initial state: download icon and download
                // action.
                progressVisible = false
                showDownloadIcon()
                onClickHandler = ::downloadVideoGame
            }
            // Unknown changes no field and leaves the current click action in place.
            DownloadState.Unknown -> Unit
        }
    }

    private fun DownloadState.Error.isStorageRelated(): Boolean {
        return cause.isStorageRelated
    }

    private fun consumeErrorDownload(isStorageRelated: Boolean) {
        // The call's result is ignored; only failures are logged. The subscription is held in
        // disposables alongside the state streams.
        consumeErrorVideoGameDownloadUseCase.execute(coreModel.id, isStorageRelated)
            .subscribeBy(onError = Timber::e)
            .addTo(disposables)
    }

    private fun downloadVideoGame() {
        // Starts a user-initiated download without touching any field here. The tile changes when
        // the download-state stream emits Queued, Downloading or a later state.
        pavFilesManager.registerDownload(coreModel, DownloadConfig.UserInitialized)
    }
}
