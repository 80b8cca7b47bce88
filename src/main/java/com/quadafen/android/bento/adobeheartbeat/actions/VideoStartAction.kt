/*
 * Reacts to a video start in three steps. It first passes the media data to the heartbeat wrapper
 * for every content type. For full episodes, playlists and monolithic content it then sends a
 * chapter start with extra context data. Finally it sends play once per media id.
 */
package com.quadafen.android.bento.adobeheartbeat.actions

import com.quadafen.android.bento.adobeheartbeat.reporting.ReportDataProcessor
import com.quadafen.android.bento.adobeheartbeat.wrapper.HeartbeatWrapper
import com.quadafen.android.bento.core.constants.VideoVars
import com.quadafen.android.bento.core.report.mediadata.ContentItemData
import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.util.HashMapUtil

class VideoStartAction : AdobeHeartbeatAction {

    constructor() : super() {}
    constructor(heartbeatWrapper: HeartbeatWrapper) : super(heartbeatWrapper) {}

    internal override fun handleMediaData(data: MediaData) {
        val processor = ReportDataProcessor()
        val contentItemData: ContentItemData = data.contentItemData
        val contentType: VideoVars.ContentType? = contentItemData.contentType

        heartbeatWrapper.setMediadataToMediaDelegate(data)
        //only send chapter start for full episodes, playlists and monolithic content
        //todo investigate if it's higher value tracking isolated clips?
        if (contentType != null) {
            if (contentType == VideoVars.ContentType.FULL_EPISODE || contentType == VideoVars.ContentType.PLAYLIST || contentType == VideoVars.ContentType.MONOLITHIC) {
                // The context map comes from ReportDataProcessor and is converted to string values
                // before the activity key is added.
                val additonalContextData = HashMapUtil.objectToStringHashmap(processor.getVideoContextDataHashMap(data))

                val activityName = retrieveActivityName(data)
                // Set after the conversion, so it replaces any v.activity value that came from the
                // processor map.
                additonalContextData["v.activity"] = activityName

                // The chapter start goes through the shared HeartbeatWrapper instance rather than
                // the heartbeatWrapper field used on the other lines of this method.
                HeartbeatWrapper.getInstance().trackChapterStart(data, additonalContextData)
            }
        }

        // hasSentPlayBooleans lives on the wrapper and persists across calls. The id is recorded
        // before trackPlay, so a later start with the same id sends no further play.
        if (!heartbeatWrapper.hasSentPlayBooleans.contains(data.id)) {
            //dispatch on play first time
            heartbeatWrapper.hasSentPlayBooleans.add(data.id)
            heartbeatWrapper.trackPlay(data)
        }
    }

}
