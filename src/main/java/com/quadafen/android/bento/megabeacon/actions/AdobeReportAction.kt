/*
 * Builds one appReport beacon from an AppReport by layering maps, with later writes winning. The
 * order is app context data, report extras, the report's named fields, timing values, then the
 * vuid map.
 */
package com.quadafen.android.bento.megabeacon.actions

import com.quadafen.android.bento.core.BentoCache
import com.quadafen.android.bento.core.report.AppReport
import com.quadafen.android.bento.core.report.Report
import com.quadafen.android.bento.megabeacon.cache.TimeSpentCache
import com.quadafen.android.bento.megabeacon.constants.Constants
import com.quadafen.android.bento.megabeacon.report.toMegabeaconContextData
import com.quadafen.util.Time
import java.util.Calendar

/**
 * Sends the app's page views and actions (the reports that also go to Adobe) as Megabeacon beacons.
 */
class AdobeReportAction : MegabeaconAction() {

    override fun execute(report: Report) {
        // Other report types are ignored, and nothing is sent for them.
        if (report !is AppReport) return
        val timeSource = Time.javaTimeSource()
        // Uses the device's default time zone, so day and hour are local. Calendar numbers days
        // from 1 (Sunday) to 7 (Saturday) and hours from 0 to 23.
        val calendar = Calendar.getInstance().apply { timeInMillis = timeSource.javaTime }
        val contextData = mutableMapOf<String, Any?>()
        contextData.putAll(BentoCache.getAppContextData().toMegabeaconContextData())
        // The report's own extras come after the app context, so a report value wins over a context value.
        contextData.putAll(report.extras())
        // Named fields overwrite extras with the same key, even when the field is null. A null
        // pageName replaces an extras value for that key, and preparedAndSend then drops the null,
        // so neither value is sent.
        contextData[Constants.PAGENAME] = report.pageName
        contextData[Constants.PREV_PAGE_NAME] = report.prevPageName
        contextData[Constants.PAGE_CAT] = report.pageCategory
        contextData[Constants.PAGE_ID] = report.pageId
        contextData[Constants.CHANNEL] = report.channel
        contextData[Constants.PAGE_FRANCHISE] = report.pageFranchise
        contextData[Constants.ACTIVITY] = report.action
        // Sent as the string "true" or "false".
        contextData[Constants.PV] = report.isPageView.toString()
        contextData[Constants.APP_ID] = BentoCache.getAppId()
        contextData[Constants.K_TIMESPENT_CONTEXTDATA] =
            TimeSpentCache.getInstance().getTimeSpentSeconds(timeSource).toString()
        contextData[Constants.DAY_OF_WEEK] = calendar.get(Calendar.DAY_OF_WEEK).toString()
        contextData[Constants.HOUR_OF_DAY] = calendar.get(Calendar.HOUR_OF_DAY).toString()
        // Added last, so vuid entries override any earlier key of the same name.
        contextData.putAll(BentoCache.getVuidMap(false))
        preparedAndSend(contextData, BT_APP_REPORT)
    }

    private companion object {
        const val BT_APP_REPORT = "appReport"
    }
}
