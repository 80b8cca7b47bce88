/*
 * Playhead handler that forwards the media data to VideoAction's timed-playhead helper, passing
 * false as its flag.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData

/**
 * Sends the periodic playhead position beacon.
 */
class TimedPlayheadAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendTimedPlayhead(mediaData, false)
    }
}
