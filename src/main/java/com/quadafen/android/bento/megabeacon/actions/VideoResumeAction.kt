/*
 * Sends the media data as a videoResume recommendations event through the shared VideoAction
 * helper.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData

class VideoResumeAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendVideoDataForRecommendations(mediaData, "videoResume")
    }
}
