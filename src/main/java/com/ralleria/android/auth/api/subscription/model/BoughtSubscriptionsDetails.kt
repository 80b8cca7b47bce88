/*
 * Wraps the list of subscription details as one response body.
 */
package com.ralleria.android.auth.api.subscription.model

data class BoughtSubscriptionsDetails(
    val subscriptions: List<SubscriptionDetailsResponse>
)
