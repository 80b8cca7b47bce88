/*
 * Sends the media data as a videoPause recommendations event through the shared VideoAction
 * helper.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData

class VideoPauseAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendVideoDataForRecommendations(mediaData, "videoPause")
    }
}
