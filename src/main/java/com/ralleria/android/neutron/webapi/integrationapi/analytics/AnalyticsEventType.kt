/*
 * Declares one constant, SUBSCRIPTION_FUNNEL; a new event type needs a new constant here.
 */
package com.ralleria.android.neutron.webapi.integrationapi.analytics

/**
 * Type of an analytics event reported by a web page, parsed by constant name.
 */
enum class AnalyticsEventType {
    SUBSCRIPTION_FUNNEL
}
