/*
 * Ad break start handler that passes the media data to VideoAction's ad-pod helper under the
 * A_AD_POD_START name.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.report.mediadata.MediaData
import com.quadafen.android.bento.megabeacon.constants.Constants.A_AD_POD_START

/**
 * Sends the ad break (pod) start beacon.
 */
class AdPodStartAction : VideoAction() {
    override fun handleAction(mediaData: MediaData) {
        preparedAndSendAdPodData(A_AD_POD_START, mediaData, true)
    }
}
