/*
 * Sends a start-of-download report to the tracker for a video game.
 */
package com.ralleria.android.neutron.pav.internal.reporting

import com.quadafen.playplex.domain.model.VideoGame
import com.quadafen.playplex.reporting.Tracker
import com.quadafen.playplex.reporting.reports.download.VideoGameStartDownloadReport

import javax.inject.Inject

class VideoGameDownloadReporter @Inject constructor(
    private val tracker: Tracker
) {

    /**
     * Copies the game's identity fields into the report, along with the attemptNumber the caller
     * supplies.
     */
    fun onDownloadStart(videoGame: VideoGame, attemptNumber: Int) {
        tracker.report(
            VideoGameStartDownloadReport(
                mgid = videoGame.mgid,
                title = videoGame.title,
                parentTitle = videoGame.parentTitle,
                entityType = videoGame.entityType,
                attemptNumber = attemptNumber
            )
        )
    }
}
