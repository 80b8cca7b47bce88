/*
 * Builds the display state for the promoted overlay dialog once, from the PromotedContent passed
 * at construction. This state covers the texts and whether each is visible, a near-square image
 * URL, and an icon, button background and button label chosen by the item's type. Construction
 * also marks the content as seen and resolves a path for the item, which is stored in
 * playContentItem when the Single emits. Play and image taps report the click and post that item
 * on playContentEvent, while the close button reports and fires dismissEvent. The navigation
 * controller observes both events, and all subscriptions are held in one CompositeDisposable that
 * is cleared in onCleared.
 */
package com.ralleria.android.neutron.promoted.overlay.internal

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.sybenia.shared.android.databinding.BackgroundInfo
import com.sybenia.shared.android.databinding.BackgroundType
import com.sybenia.shared.livedata.SingleLiveEvent
import com.sybenia.shared.rx.subscribeBy
import com.ralleria.android.neutron.commons.viewmodel.AssistedViewModelFactory
import com.ralleria.android.neutron.modulesapi.pav.PavFilesManager
import com.ralleria.android.neutron.promoted.overlay.internal.reporting.PromotedOverlayReporter
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Game
import com.quadafen.playplex.domain.model.Image
import com.quadafen.playplex.domain.model.ItemWithImages
import com.quadafen.playplex.domain.model.PromotedContent
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.domain.utils.findClosestMatchTo
import com.quadafen.playplex.main.model.CoreModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.toSingle

/**
 * Target ratio given to findClosestMatchTo when picking the overlay image.
 */
private const val ASPECT_RATIO = "1:1"

internal class PromotedOverlayViewModel @AssistedInject constructor(
    @Assisted promotedContent: PromotedContent,
    private val pavFilesManager: PavFilesManager,
    private val promotedOverlayReporter: PromotedOverlayReporter,
    promotedContentRepository: PromotedContentRepository
) : ViewModel() {

    private val disposable = CompositeDisposable()

    private val title: String = promotedContent.title
    private val subHeader: String = promotedContent.description
    private val footer: String = promotedContent.subDescription
    /**
     * Series items show no icon, and every other item type does.
     */
    private val isIconVisible: Boolean = promotedContent.item !is SeriesItem
    /**
     * An empty string hides the matching view. For example, an empty description makes
     * isSubHeaderVisible false.
     */
    private val isTitleVisible = title.isNotEmpty()
    private val isSubHeaderVisible = subHeader.isNotEmpty()
    private val isFooterVisible = footer.isNotEmpty()
    private val image: String = findCorrectImage(promotedContent)

    private val playContentEvent = SingleLiveEvent<PlayContentItem>()
    private val dismissEvent = SingleLiveEvent<Void>()
    private val iconResource: Int
    private val playButtonBackground: BackgroundInfo
    private val playButtonText: Int
    /**
     * Stays null until getPathForContent emits. play posts whatever value is stored at that
     * moment.
     */
    private var playContentItem: PlayContentItem? = null

    init {
        val contentToPlay = promotedContent.item
        // The empty error handler swallows failures from marking the content as seen, so they do
        // not affect the overlay.
        disposable += promotedContentRepository
            .markPromotedContentAsSeen(promotedContent)
            .subscribe({}, {})

        // For anything other than a VideoGame, the Single is an immediate empty string, so
        // playContentItem is set during construction. For a VideoGame it is set only after the
        // downloads lookup emits.
        disposable += getPathForContent(contentToPlay).subscribeBy {
            playContentItem = PlayContentItem(contentToPlay, it)
        }

        // A Game gets the game pair and a VideoGame gets a pair chosen by its entityType. Every
        // other type gets the video icon and background.
        val (icon, background) = when (contentToPlay) {
            is Game -> com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_ic_game to com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_play_game_background
            is VideoGame -> contentToPlay.entityType.getResources()
            else -> com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_ic_video to com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_play_video_background
        }
        iconResource = icon
        playButtonBackground = BackgroundInfo(background, BackgroundType.DRAWABLE)
        // Only a VideoGame can change the label. An EBOOK gets the read string, and everything
        // else gets the play string.
        playButtonText = getButtonText(contentToPlay)
    }

    override fun onCleared() {
        // Disposing here stops a pending downloads lookup from writing playContentItem after the
        // view model is gone.
        disposable.clear()
        super.onCleared()
    }

    fun getTitle() = title

    fun getSubHeader() = subHeader

    fun getFooter() = footer

    fun getImage() = image

    fun getPlayContentEvent() = playContentEvent

    fun getDismissEvent() = dismissEvent

    fun getIconResource() = iconResource

    fun getPlayButtonBackground() = playButtonBackground

    fun getPlayButtonText() = playButtonText

    fun isIconVisible() = isIconVisible

    fun isTitleVisible() = isTitleVisible

    fun isSubHeaderVisible() = isSubHeaderVisible

    fun isFooterVisible() = isFooterVisible

    fun onPlayClicked() = play()

    /**
     * Image taps also report onPlayButtonClicked, because both handlers go through play.
     */
    fun onImageClicked() = play()

    /**
     * Only reports the dismissal. Unlike onCloseClicked, it fires no event.
     */
    fun onDismiss() {
        promotedOverlayReporter.onDismiss()
    }

    fun onCloseClicked() {
        promotedOverlayReporter.onCloseButtonClicked()
        dismissEvent.call()
    }

    private fun play() {
        promotedOverlayReporter.onPlayButtonClicked()
        playContentEvent.value = playContentItem
    }

    /**
     * PAV and EBOOK map to an icon and background pair. Any other entity type throws
     * IllegalStateException, and because this is called from init, the view model fails to
     * construct.
     */
    private fun EntityType.getResources() = when (this) {
        EntityType.PAV -> com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_ic_pav to com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_play_pav_background
        EntityType.EBOOK -> com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_ic_ebook to com.ralleria.android.neutron.promoted.overlay.R.drawable.promoted_overlay_play_ebook_background
        else -> throw IllegalStateException("Not supported EntityType: $this")
    }

    @StringRes
    private fun getButtonText(coreModel: CoreModel): Int = when {
        coreModel is VideoGame -> coreModel.entityType.getText()
        else -> com.ralleria.android.neutron.promoted.overlay.R.string.promoted_overlay_play
    }

    @StringRes
    private fun EntityType.getText(): Int = when (this) {
        EntityType.EBOOK -> com.ralleria.android.neutron.promoted.overlay.R.string.promoted_overlay_read
        else -> com.ralleria.android.neutron.promoted.overlay.R.string.promoted_overlay_play
    }

    /**
     * An empty string means there is no local path. This covers every non-VideoGame item and any
     * VideoGame without a matching download.
     */
    private fun getPathForContent(coreModel: CoreModel): Single<String> = when (coreModel) {
        is VideoGame -> getVideoGamePath(coreModel)
        else -> "".toSingle()
    }

    // Local directory of the downloaded item, or an empty path when it isn't downloaded
    private fun getVideoGamePath(coreModel: CoreModel): Single<String> = pavFilesManager
        .getAllDownloads()
        .map { videoGames ->
            videoGames.firstOrNull { it.metadata.id == coreModel.id }?.state?.localDirectoryPath ?: ""
        }

    /**
     * Uses the promoted content's own images first. If that gives an empty string, for example
     * because there are no images, it falls back to the item's images when the item is an
     * ItemWithImages, and otherwise returns an empty string.
     */
    private fun findCorrectImage(promotedContent: PromotedContent): String =
        promotedContent.images.findRatio().ifEmpty {
            promotedContent.item.getItemImages().findRatio()
        }

    private fun CoreModel.getItemImages(): List<Image>? = when (this) {
        is ItemWithImages -> images
        else -> null
    }

    /**
     * A null list, or no match from findClosestMatchTo, yields an empty string rather than null.
     */
    private fun List<Image>?.findRatio(): String = this?.findClosestMatchTo(ASPECT_RATIO)?.url ?: ""

    /**
     * Assisted factory: promotedContent is supplied at creation time, while the other constructor
     * parameters come from injection.
     */
    interface Factory : AssistedViewModelFactory {
        fun create(promotedContent: PromotedContent): PromotedOverlayViewModel
    }
}
