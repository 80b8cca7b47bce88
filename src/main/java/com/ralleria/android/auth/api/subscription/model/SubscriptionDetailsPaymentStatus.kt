/*
 * Maps the backend strings "freeTrial" and "paid" to enum constants for Moshi.
 */
package com.ralleria.android.auth.api.subscription.model

import com.squareup.moshi.Json

private const val BACKEND_VALUE_FREE = "freeTrial"

private const val BACKEND_VALUE_PAID = "paid"

enum class SubscriptionDetailsPaymentStatus {
    @Json(name = BACKEND_VALUE_FREE) FREE_TRIAL,
    @Json(name = BACKEND_VALUE_PAID) PAID
}
