/*
 * Mutable collector whose setters store a field and return the builder for chaining. build
 * snapshots the current values into a new AppReport, and the builder can still be used afterwards.
 */
package com.quadafen.android.bento.core.report

/**
 * Collects the fields of an AppReport; each setter returns the builder.
 */
class AppReportBuilder {
    private var pageName: String? = null
    private var prevPageName: String? = null
    private var action: String? = null
    private var pageCategory: String? = null
    private var pageId: String? = null
    private var channel: String? = null
    private var pageFranchise: String? = null
    private var videoFranchise: String? = null
    private var videoTitle: String? = null
    private val extras = mutableMapOf<String, Any>()

    /**
     * Setters take non-null strings only, so a field once set can be replaced but not reset to
     * null; unset fields stay null in the report.
     */
    fun pageName(pageName: String) = apply { this.pageName = pageName }
    fun prevPageName(prevPageName: String) = apply { this.prevPageName = prevPageName }
    fun action(action: String) = apply { this.action = action }
    fun pageCategory(pageCategory: String) = apply { this.pageCategory = pageCategory }
    fun pageId(pageId: String) = apply { this.pageId = pageId }
    fun channel(channel: String) = apply { this.channel = channel }
    fun pageFranchise(pageFranchise: String) = apply { this.pageFranchise = pageFranchise }
    fun videoFranchise(videoFranchise: String) = apply { this.videoFranchise = videoFranchise }
    fun videoTitle(videoTitle: String) = apply { this.videoTitle = videoTitle }
    /**
     * Merges rather than replaces: extras(a=1) followed by extras(a=2, b=3) leaves a=2, b=3.
     */
    fun extras(extras: Map<String, Any>) = apply { this.extras.putAll(extras) }

    /**
     * toMap copies extras, so later builder calls don't change a report that was already built.
     */
    fun build() = AppReport(
        pageName, prevPageName, action, pageCategory, pageId, channel, pageFranchise, videoFranchise, videoTitle,
        extras.toMap()
    )
}
