/*
 * Single callback: every event is handed to onNext, one call each.
 */
package com.ralleria.android.neutron.webapi.integrationapi.analytics

/**
 * Receives the analytics events raised by the web pages and the web API.
 */
interface AnalyticsEventListener {
    fun onNext(event: AnalyticsEvent)
}
