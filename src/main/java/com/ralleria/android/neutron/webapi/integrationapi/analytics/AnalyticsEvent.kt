/*
 * Models analytics events as a closed set: a navigation id update, a web event with a typed name
 * and string parameters, and three events with no data. Only Web has a generated Moshi JSON
 * adapter.
 */
package com.ralleria.android.neutron.webapi.integrationapi.analytics

import com.squareup.moshi.JsonClass

sealed class AnalyticsEvent {

    data class NavIdParamUpdate(val value: String) : AnalyticsEvent()

    @JsonClass(generateAdapter = true)
    data class Web(
        val type: AnalyticsEventType,
        val params: Map<String, String>
    ) : AnalyticsEvent()

    object PaywallOpened : AnalyticsEvent()

    object SubscriptionSuccess : AnalyticsEvent()

    object ScreenClosed : AnalyticsEvent()
}
