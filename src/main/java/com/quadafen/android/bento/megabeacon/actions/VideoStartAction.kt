/*
 * Start handler: when VideoAction finds no activity name for the media data it returns null, and
 * the let skips sending.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData

/**
 * Sends the clip, full-episode, segment or live start beacon; nothing without a content type.
 */
class VideoStartAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        retrieveActivityNameVideoStart(mediaData)?.let { preparedAndSendVideoData(it, mediaData, true) }
    }
}
