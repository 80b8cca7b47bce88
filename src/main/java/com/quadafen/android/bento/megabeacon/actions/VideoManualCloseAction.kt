/*
 * Turns a manual-close report into a megabeacon video event. It starts from the app context
 * fields, adds the PlayerEvent type, the videoClose action and the report's content id, and sends
 * the map under the videoEvent name.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.bento.core.report.VideoManualCloseReport
import com.quadafen.android.bento.megabeacon.constants.RecommendationsNames
import com.quadafen.android.bento.megabeacon.report.toMegabeaconContextData

class VideoManualCloseAction : MegabeaconAction() {
    override fun execute(report: Report) {
        // Any other report type is ignored.
        if (report !is VideoManualCloseReport) return

        val appContextData = BentoCache.getAppContextData()

        val contextData = appContextData.toMegabeaconContextData().toMutableMap().apply {
            this[RecommendationsNames.EVENT_TYPE] = "PlayerEvent"
            this[RecommendationsNames.ACTION] = "videoClose"
            this[RecommendationsNames.CONTENT_ID] = report.contentId
        }

        preparedAndSend(contextData, "videoEvent")
    }
}
