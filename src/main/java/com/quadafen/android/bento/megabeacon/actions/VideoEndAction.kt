/*
 * End handler: VideoAction picks the activity name from the media data, and the same data is then
 * sent under that name.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData

/**
 * Sends the clip, full-episode or live end beacon.
 */
class VideoEndAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendVideoData(retrieveActivityNameVideoEnd(mediaData), mediaData, true)
    }
}
