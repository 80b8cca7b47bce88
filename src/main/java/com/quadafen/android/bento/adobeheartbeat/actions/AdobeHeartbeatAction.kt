/*
 * Unpacks media data from data reports for the concrete start and end actions and chooses the
 * activity name a chapter start is reported under.
 */
package com.quadafen.android.bento.adobeheartbeat.actions

import com.quadafen.android.bento.adobeheartbeat.wrapper.HeartbeatWrapper
import com.quadafen.android.bento.core.constants.VideoVars
import com.quadafen.android.bento.core.event.action.Action
import com.quadafen.android.bento.core.report.DataReport
import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.bento.core.report.mediadata.MediaData

/**
 * Base of the Adobe video actions; reports without media data are dropped.
 */
abstract class AdobeHeartbeatAction(internal val heartbeatWrapper: HeartbeatWrapper) : Action {

    constructor() : this(HeartbeatWrapper.getInstance())

    override fun execute(report: Report) {
        // Non-data reports and data that is not MediaData both end here without a call.
        val data = (report as? DataReport<*>)?.data as? MediaData ?: return
        handleMediaData(data)
    }

    internal abstract fun handleMediaData(data: MediaData)

    /**
     * The activity a chapter start is reported as: the first start of a full episode or monolithic item is
     * fepStart, later ones segmentStart; playlists report segmentStart, live streams liveStreamStart.
     */
    internal fun retrieveActivityName(data: MediaData): String =
        when (data.contentItemData?.contentType) {
            // Example: the first start of a full episode whose id is not yet in
            // hasSentPlayBooleans gives fepStart; once the id is there it gives segmentStart.
            // Missing content item data or an unlisted type gives clipStart.
            VideoVars.ContentType.FULL_EPISODE, VideoVars.ContentType.MONOLITHIC ->
                if (heartbeatWrapper.hasSentPlayBooleans.contains(data.id)) "segmentStart" else "fepStart"
            VideoVars.ContentType.PLAYLIST -> "segmentStart"
            VideoVars.ContentType.LIVE -> "liveStreamStart"
            else -> "clipStart"
        }
}
