/*
 * Turns player events on a VideoItem into analytics reports. Content-view changes and back presses
 * are sent to the Tracker as report objects. Fast-forward and rewind clicks are first turned into
 * a parameter map and then handed to PlayerControlsReporter. No state is kept between calls; each
 * method reads only its argument.
 */
package com.ralleria.android.neutron.player.internal.reporting

import com.ralleria.android.neutron.modulesapi.bento.NavIdParamUpdater
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.reporting.PlayerControlsReporter
import com.ralleria.android.neutron.modulesapi.reporting.PlayerViewModelControlsReporter
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.bento.constants.ReportingNames.*
import com.quadafen.playplex.reporting.bento.constants.ReportingValues.VidContentType
import com.quadafen.playplex.reporting.reports.PlayerOnBackPressedReport
import com.quadafen.playplex.reporting.reports.page.ContentViewChangeReport

import javax.inject.Inject

class VideoReporter @Inject constructor(
    private val tracker: Tracker,
    private val playerControlsReporter: PlayerControlsReporter,
    private val navIdParamUpdater: NavIdParamUpdater
) : PlayerViewModelControlsReporter {

    /**
     * Content type here is the raw type's toString(), unlike the control-click map, which uses the
     * VidContentType reporting value.
     */
    fun onContentViewChange(video: VideoItem) {
        tracker.report(
            // If we have no value for the variables, empty string is reported
            ContentViewChangeReport(
                contentType = video.type.toString(),
                contentTitle = video.title,
                contentFranchise = video.franchise.orEmpty(),
                contentSeasonNumber = video.seasonNumber?.toString().orEmpty(),
                contentEpisodeNumber = video.episodeNumber?.toString().orEmpty()
            )
        )
    }

    override fun onFastForwardClicked(videoItem: VideoItem) {
        // The full parameter map is rebuilt on every click from the given item.
        val commonParams = commonParamsFromVideo(videoItem)
        playerControlsReporter.onFastForwardClicked(commonParams)
    }

    override fun onRewindClicked(videoItem: VideoItem) {
        val commonParams = commonParamsFromVideo(videoItem)
        playerControlsReporter.onRewindClicked(commonParams)
    }

    /**
     * This click carries no video, so no parameter map is built or passed.
     */
    override fun onContinueWatchingClicked() {
        playerControlsReporter.onContinueWatchingClicked()
    }

    /**
     * Only content type, title, franchise, season and episode carry data; every other key is sent
     * as an empty string, so each report has the same key set. Content type becomes empty when
     * fromEntityType gives null. For example, seasonNumber 3 gives "3" and null gives "". The
     * final mapKeys swaps each constant for its reportingNames string.
     */
    private fun commonParamsFromVideo(item: VideoItem) = mapOf(
        VID_CONTENT_TYPE to VidContentType.fromEntityType(item.type)?.reportingValue.orEmpty(),
        VID_TITLE to item.title,
        VID_FRANCHISE to item.franchise.orEmpty(),
        VID_SERIES_TITLE to "",
        VID_SERIES_TITLE_ID to "",
        VID_CONT_DESCRIPTOR to "",
        EVENT_NAME to "",
        VID_OWNER to "",
        MONOLITHIC to "",
        SEAMLESS to "",
        SSAI to "",
        SEGMENTED to "",
        VID_PLAYER_NAME to "",
        EP_LENGTH to "",
        EP_MGID to "",
        MGID to "",
        EP_COUNT to "",
        VID_ARTIST to "",
        CONTENT_STATUS to "",
        DIGITAL_EXCLUSIVE to "",
        SEASON_N to item.seasonNumber?.toString().orEmpty(),
        EPISODE_N to item.episodeNumber?.toString().orEmpty(),
        LINEAR_PUB_DATE to "",
        SERIES_IN_SEASON to "",
        EP_LATEST to "",
        AUTOPLAYED to "",
        DEFAULT_PLAYER_AUDIO to "",
        CURRENT_PLAYER_AUDIO to "",
        DEFAULT_PLAYER_SUBTITLES to "",
        CURRENT_PLAYER_SUBTITLES to ""
    ).mapKeys { it.key.reportingNames }

    /**
     * The video may be null, in which case contentId is reported as null.
     */
    fun onBackPressed(video: VideoItem?) {
        tracker.report(
            PlayerOnBackPressedReport(
                contentId = video?.mgid,
            )
        )
        // This runs after tracker.report, so the nav id is changed only once the back-press report
        // has been built and sent.
        navIdParamUpdater.setNavId("Player:Back Button")
    }
}
