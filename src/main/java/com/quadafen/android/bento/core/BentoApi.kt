/*
 * Forwards app calls to the Bento that created it, so every report goes through Bento.dispatch to
 * the plugins enabled at that moment.
 */
package com.quadafen.android.bento.core

import com.quadafen.android.bento.core.constants.ReportTypes
import com.quadafen.android.bento.core.event.action.ActionType
import com.quadafen.android.bento.core.report.AppReport
import com.quadafen.android.bento.core.report.VideoManualCloseReport

/**
 * What the app calls on Bento after init: sending reports and switching report types.
 */
class BentoApi internal constructor(private val bento: Bento) {

    /**
     * A page view or an action; every enabled plugin that handles app reports sends it.
     */
    fun report(appReport: AppReport) = bento.dispatch(ActionType.APP_REPORT, appReport)

    /**
     * Sent as a VIDEO_MANUAL_CLOSE action carrying only the content id.
     */
    fun reportManualVideoClose(contentId: String) =
        bento.dispatch(ActionType.VIDEO_MANUAL_CLOSE, VideoManualCloseReport(contentId))

    fun enableTracking(reportType: ReportTypes) = bento.enableTracking(reportType)

    fun disableTracking(reportType: ReportTypes) = bento.disableTracking(reportType)

    /**
     * Requires init first; otherwise it throws IllegalStateException.
     */
    fun startBento() = bento.start()

    /**
     * The Adobe Marketing Cloud id, empty while Adobe has not given one.
     */
    fun getMcId(): String = BentoCache.getMcId() ?: ""

    /**
     * Returns the one shared AppContextData object, so changes made through it are seen by every
     * plugin.
     */
    val appContextData: AppContextData
        get() = BentoCache.getAppContextData()
}
