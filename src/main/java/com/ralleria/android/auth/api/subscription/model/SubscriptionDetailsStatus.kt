/*
 * Declares the state of a subscription as the server reports it.
 */
package com.ralleria.android.auth.api.subscription.model

import com.squareup.moshi.Json

/**
 * Whether the subscription the server describes still gives access.
 */
enum class SubscriptionDetailsStatus {
    /**
     * Moshi reads the lowercase server names "active" and "expired" into these constants.
     */
    @Json(name = "active") ACTIVE,
    @Json(name = "expired") EXPIRED
}
