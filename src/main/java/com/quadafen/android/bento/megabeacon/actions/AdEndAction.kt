/*
 * Ad end handler that hands the report's media data to VideoAction's ad-beacon helper with the
 * A_AD_END activity name.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.android.bento.megabeacon.constants.Constants.A_AD_END

/**
 * Sends the ad end beacon with the ad's id, creative and duration.
 */
class AdEndAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendAdData(A_AD_END, mediaData, true)
    }
}
