/*
 * Logs each report to Logcat when enabled, merged with Bento's cached app context data. A
 * non-empty filter keeps only entries whose key contains it, and nothing is logged if no entry
 * matches. The enabled flag and the filter are mutable state on this singleton.
 */
package com.ralleria.android.neutron.bento.internal

import android.util.Log

import com.quadafen.android.bento.adobecommons.toAdobeContextData
import com.quadafen.android.bento.core.BentoCache
import com.quadafen.playplex.reporting.bento.LoggerReporting
import com.quadafen.playplex.reporting.bento.ReportMap

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoggerReportingImpl @Inject constructor(

) : LoggerReporting {

    private var isEnabled: Boolean = false
    private var reportNameFilter: String = ""

    override fun sendReportingData(reportData: ReportMap) {
        if (!isEnabled) return
        val data = reportData.toMap()
        val combined = HashMap<Any, Any?>(data)

        val appContextData = BentoCache.getAppContextData()
        // App context entries are added after the report's, so on a shared key the context value
        // wins.
        combined.putAll(appContextData.toAdobeContextData())

        if (reportNameFilter.isEmpty())
            Log.d(TAG, combined.toString())
        else {
            // Example: the filter "page" keeps the key "pageName" and drops "channel".
            val filtered = combined.filter { it.key.toString().contains(reportNameFilter) }
            if (filtered.isNotEmpty()) {
                Log.d(TAG, filtered.toString())
            }
        }
    }

    override fun updateFilter(filter: String) {
        reportNameFilter = filter
    }

    override fun enableLogs(enable: Boolean, filter: String) {
        isEnabled = enable
        reportNameFilter = filter
    }

    private companion object {
        const val TAG = "REPORTING_TAG"
    }
}
