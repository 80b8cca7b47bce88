/*
 * Load handler: a report lacking any of the three parts is dropped without a beacon; otherwise
 * VideoAction's recommendations helper sends it as "videoLoad".
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData

/**
 * Tells the recommendations that a video was loaded; needs content, clip and playhead.
 */
class VideoLoadAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        if (mediaData.contentItemData != null && mediaData.clipData != null && mediaData.playhead != null) {
            preparedAndSendVideoDataForRecommendations(mediaData, "videoLoad")
        }
    }
}
