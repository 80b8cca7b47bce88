/*
 * Sends analytics reports to the Bento API and to the logger. report() first turns a ReportMap
 * into an AppReport, filling the builder's named fields from known keys and putting everything
 * else into extras, then forwards the same map to LoggerReporting. The other members pass straight
 * through to the Bento instance held by BentoWrapper.
 */
package com.quadafen.playplex.reporting.bento

import com.quadafen.android.bento.core.AppContextData
import com.quadafen.android.bento.core.report.AppReport
import com.quadafen.android.bento.core.report.AppReportBuilder
import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import javax.inject.Inject
import timber.log.Timber

class BentoController @Inject constructor(
        private val bentoWrapper: BentoWrapper,
        private val loggerReporting: LoggerReporting
) {

    fun reportManualVideoClose(contentId: String?) {
        // A null contentId makes no API call at all.
        contentId?.let { bentoWrapper.bento.bentoApi().reportManualVideoClose(it) }
    }

    fun report(dataMap: ReportMap) {
        // Any failure in the conversion or the Bento call, such as a non-String value under a
        // known key, skips the logger call too, and the report is dropped after being logged.
        try {
            reportToBento(dataMap.toAppReport())
            loggerReporting.sendReportingData(dataMap)
        } catch (e: Exception) {
            Timber.e(e, "Failed to fire report for: ")
        }
    }

    private fun reportToBento(appReport: AppReport) {
        Timber.d(TAG, "REPORTING PAGE VIEW WITH VALUES: ${appReport.extras()}")
        bentoWrapper.bento.bentoApi().report(appReport)
    }

    // Known keys fill the builder's fields; all other keys end up in the extras.
    private fun ReportMap.toAppReport(): AppReport {
        val extras = mutableMapOf<String, Any>()

        val builder = AppReportBuilder()

        for (entry in toMap().entries) {
            when (entry.key) {
                ReportingNames.PAGE_NAME -> builder.pageName(entry.value as String)
                ReportingNames.PREV_PAGE_NAME -> builder.prevPageName(entry.value as String)
                ReportingNames.ACTIVITY -> builder.action(entry.value as String)
                // PAGE_TYPE's single value sets both the page category and the page id.
                ReportingNames.PAGE_TYPE -> {
                    builder.pageCategory(entry.value as String)
                    builder.pageId(entry.value as String)
                }
                ReportingNames.CHANNEL -> builder.channel(entry.value as String)
                ReportingNames.PAGE_FRANCHISE -> builder.pageFranchise(entry.value as String)
                ReportingNames.VID_FRANCHISE -> builder.videoFranchise(entry.value as String)
                ReportingNames.VID_TITLE -> builder.videoTitle(entry.value as String)
                else -> extras[entry.key.reportingNames] = entry.value
            }
        }

        // PAGE_TYPE is also copied into extras under its reporting name, and an empty string is
        // used when the map has no page type.
        extras[ReportingNames.PAGE_TYPE.reportingNames] = get(ReportingNames.PAGE_TYPE) ?: ""
        // Added last, so additional parameters overwrite any extras that have the same key.
        extras.putAll(getAdditionalParameters())
        builder.extras(extras)
        return builder.build()
    }

    fun setVuid(vuid: String) {
        bentoWrapper.bento.setVuid(vuid)
    }

    val appContextData: AppContextData
        get() = bentoWrapper.bento.bentoApi().appContextData

    companion object {
        const val TAG = "REPORTING_TAG"
    }
}
