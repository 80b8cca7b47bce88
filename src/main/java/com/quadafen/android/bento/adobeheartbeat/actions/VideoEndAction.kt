package com.quadafen.android.bento.adobeheartbeat.actions

import com.quadafen.android.bento.adobeheartbeat.wrapper.HeartbeatWrapper
import com.quadafen.android.bento.core.constants.VideoVars
import com.quadafen.android.bento.core.report.mediadata.ContentItemData
import com.quadafen.android.bento.core.report.mediadata.MediaData

/**
 * Handles the end of a video. This class is mostly about indicating when a
 * given video ends normally or is skipped.
 */
class VideoEndAction : AdobeHeartbeatAction {

    constructor() : super() {}
    constructor(heartbeatWrapper: HeartbeatWrapper) : super(heartbeatWrapper) {
    }


    internal override fun handleMediaData(data: MediaData) {
        //only send if full video
        //todo investigate if it's higher value tracking isolated clips?
        val contentItemData: ContentItemData = data.contentItemData
        val contentType: VideoVars.ContentType? = contentItemData.contentType

        if (contentType != null) {
            // Only full episodes, playlists and monolithic content report a chapter end. Clips and
            // a null content type send nothing. A completed clip counts as chapter complete, and
            // anything else counts as a skip.
            if (contentType == VideoVars.ContentType.FULL_EPISODE || contentType == VideoVars.ContentType.PLAYLIST || contentType == VideoVars.ContentType.MONOLITHIC) {
                if (data.clipComplete) {
                    heartbeatWrapper.trackChapterComplete(data)
                } else {
                    heartbeatWrapper.trackChapterSkip(data)
                }
            }
        }
    }

}
