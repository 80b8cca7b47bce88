/*
 * Ad start handler that passes the media data to VideoAction's ad-beacon helper under the
 * A_AD_START activity name.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.android.bento.megabeacon.constants.Constants.A_AD_START

/**
 * Sends the ad start beacon with the ad's id, creative and duration.
 */
class AdStartAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendAdData(A_AD_START, mediaData, true)
    }
}
