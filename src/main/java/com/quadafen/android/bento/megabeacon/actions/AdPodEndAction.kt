/*
 * Ad break end handler that passes the media data to VideoAction's ad-pod helper under the
 * A_AD_POD_END name.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.android.bento.megabeacon.constants.Constants.A_AD_POD_END

/**
 * Sends the ad break (pod) end beacon.
 */
class AdPodEndAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendAdPodData(A_AD_POD_END, mediaData, true)
    }
}
