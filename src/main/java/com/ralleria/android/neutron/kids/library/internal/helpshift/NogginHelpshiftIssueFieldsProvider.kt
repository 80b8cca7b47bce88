/*
 * Gathers diagnostic fields for Helpshift support issues. Through its delegate interfaces,
 * playback attempts, game attempts and shown errors overwrite the mutable fields that hold the
 * latest video title, game title and error message. getIssueFields later zips subscriber info with
 * the downloaded play-along count and builds a list from those fields as they stand at that
 * moment. The country code is read once, when the object is constructed.
 */
package com.ralleria.android.neutron.kids.library.internal.helpshift

import com.ralleria.android.neutron.game.integrationapi.Error
import com.ralleria.android.neutron.game.integrationapi.GameAttemptDelegate
import com.ralleria.android.neutron.game.integrationapi.GameErrorDelegate
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueField
import com.ralleria.android.neutron.helpshift.integrationapi.HelpshiftIssueFieldsProvider
import com.ralleria.android.neutron.helpshift.integrationapi.SubscriberInfo
import com.ralleria.android.neutron.helpshift.internal.usecase.GetSubscriberInfoUseCase
import com.ralleria.android.neutron.modulesapi.downloadmanager.GetDownloadedPavsCountUseCase
import com.ralleria.android.neutron.modulesapi.game.model.GameItem
import com.ralleria.android.neutron.modulesapi.helpshift.LastErrorHolder
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.player.mediator.delegate.VideoPlaybackAttemptDelegate
import com.quadafen.playplex.domain.model.GeoCountryCode
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class NogginHelpshiftIssueFieldsProvider(
    geoCountryCode: GeoCountryCode,
    private val getSubscriberInfoUseCase: GetSubscriberInfoUseCase,
    private val getDownloadedPavsCountUseCase: GetDownloadedPavsCountUseCase
) : HelpshiftIssueFieldsProvider,
    VideoPlaybackAttemptDelegate,
    LastErrorHolder,
    GameErrorDelegate,
    GameAttemptDelegate {

    /**
     * This value is set only in init, from geoCountryCode.value.
     */
    private val location: String
    private var lastVideo: String? = null
    private var lastGame: String? = null
    /**
     * setLastError and onErrorShowed both write this field, so whichever ran last wins, and it
     * becomes null if the throwable has no message.
     */
    private var lastErrorMessage: String? = null

    init {
        location = geoCountryCode.value
    }

    override fun onAttemptedToPlay(videoItem: VideoItem) {
        lastVideo = videoItem.title
    }

    override fun onAttemptedToPlay(gameItem: GameItem) {
        lastGame = gameItem.title
    }

    override fun setLastError(throwable: Throwable) {
        lastErrorMessage = throwable.message
    }

    override fun onErrorShowed(error: Error) {
        lastErrorMessage = error.description
    }

    /**
     * Both use cases must succeed, because an error from either one fails the zipped Single. The
     * last-* fields are read only after both sources emit, not when this method is called.
     */
    override fun getIssueFields(): Single<List<HelpshiftIssueField>> {
        return Single.zip(
            getSubscriberInfoUseCase.execute(),
            getDownloadedPavsCountUseCase.execute(),
            BiFunction { subscriberInfo: SubscriberInfo, playAlongVideosCount: Int ->
                toHelpshiftMetadata(subscriberInfo, playAlongVideosCount)
            }
        )
    }

    private fun toHelpshiftMetadata(
        subscriberInfo: SubscriberInfo,
        playAlongVideosCount: Int
    ): List<HelpshiftIssueField> {
        // location and play_along always come first, followed by the subscriber fields and then
        // the optional video, game and error fields in that order. last_video is single-line,
        // while last_game and error_message are multi-line.
        return mutableListOf<HelpshiftIssueField>()
            .apply {
                add(HelpshiftIssueField.createSingleLine("location", location))
                add(HelpshiftIssueField.createNumber("play_along", playAlongVideosCount))
            }
            .addSubscriberInfo(subscriberInfo)
            .addIfValuePresent(lastVideo) { value ->
                HelpshiftIssueField.createSingleLine("last_video", value)
            }
            .addIfValuePresent(lastGame) { value ->
                HelpshiftIssueField.createMultiLine("last_game", value)
            }
            .addIfValuePresent(lastErrorMessage) { value ->
                HelpshiftIssueField.createMultiLine("error_message", value)
            }
            .toList()
    }
}
