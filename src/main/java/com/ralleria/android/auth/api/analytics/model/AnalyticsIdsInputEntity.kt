package com.ralleria.android.auth.api.analytics.model

/**
 * Marketing ids sent to the auth server; either may be missing.
 */
data class AnalyticsIdsInputEntity(
    val adobeMarketingCloudId: String?,
    val adjust: AdjustInputEntity?
) {
    /**
     * True when there is no id at all to send.
     */
    fun isEmpty(): Boolean = adobeMarketingCloudId == null && adjust == null
}
