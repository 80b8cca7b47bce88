package com.quadafen.android.bento.adobeanalytics.wrapper

import com.adobe.mobile.Visitor

/**
 * Reads the visitor ids the Adobe SDK holds. The SDK call may block, so it is made off the main thread
 * (see VisitorIdLoader).
 */
internal object AnalyticsTrackingIdentifiersAssistant {
    /**
     * The Marketing Cloud id, null while Adobe has none.
     */
    @JvmStatic
    fun currentVisitorID(): String? = Visitor.getMarketingCloudId()?.takeIf { it.isNotEmpty() }
}
