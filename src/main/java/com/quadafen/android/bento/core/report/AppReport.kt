/*
 * Read-only report handed to plugins. Values are fixed at construction, and the constructor is
 * module-internal, so reports come from the builder; the extras map is reachable only through a
 * copy.
 */
package com.quadafen.android.bento.core.report

/**
 * A page view or an action of the app, as built by AppReportBuilder. The named fields are the ones every
 * plugin reads; everything else travels in extras.
 */
class AppReport internal constructor(
    val pageName: String?,
    val prevPageName: String?,
    val action: String?,
    val pageCategory: String?,
    val pageId: String?,
    val channel: String?,
    val pageFranchise: String?,
    val videoFranchise: String?,
    val videoTitle: String?,
    private val extras: Map<String, Any>
) : Report {

    /**
     * A copy, so callers can't change the report.
     */
    fun extras(): Map<String, Any> = HashMap(extras)

    /**
     * A page view is a report without an action name or with the page-view action.
     */
    val isPageView: Boolean
        get() = action == null || action == PAGE_VIEW_ACTION

    companion object {
        /**
         * Matched by exact, case-sensitive equality: "pageView" counts as a page view, "PageView"
         * does not.
         */
        const val PAGE_VIEW_ACTION = "pageView"
    }
}
