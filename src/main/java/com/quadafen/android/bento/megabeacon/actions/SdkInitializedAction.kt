/*
 * Sends the launch beacon as BT_APP_LAUNCH without reading the report. It carries the app context
 * data, then ACTIVITY set to APP_LAUNCH and the app id, then the vuid map.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.bento.megabeacon.constants.Constants
import com.quadafen.android.bento.megabeacon.report.toMegabeaconContextData

/**
 * Sends the app launch beacon once Bento has its configuration.
 */
class SdkInitializedAction : MegabeaconAction() {
    override fun execute(report: Report) {
        val contextData = mutableMapOf<String, Any?>()
        contextData.putAll(BentoCache.getAppContextData().toMegabeaconContextData())
        // Set after the context data, so it overrides any ACTIVITY value there.
        contextData[Constants.ACTIVITY] = Constants.APP_LAUNCH
        contextData[Constants.APP_ID] = BentoCache.getAppId()
        contextData.putAll(BentoCache.getVuidMap(false))
        preparedAndSend(contextData, Constants.BT_APP_LAUNCH)
    }
}
