/*
 * Sends each visited page to every registered manager, in the order they were added; a manager
 * added twice is notified twice, and managers are never removed.
 */
package com.quadafen.playplex.reporting

import com.quadafen.playplex.reporting.pageinfo.PageInfo

class PageTrackingNotifier {

    private val pageTrackingManagers = mutableListOf<ReportValueTrackingManager<PageInfo>>()

    fun notifyPageVisited(pageInfo: PageInfo) {
        pageTrackingManagers.forEach {
            it.setLastReportValue(pageInfo)
        }
    }

    fun addPageTrackingManager(pageTrackingManager: ReportValueTrackingManager<PageInfo>) {
        pageTrackingManagers.add(pageTrackingManager)
    }
}
