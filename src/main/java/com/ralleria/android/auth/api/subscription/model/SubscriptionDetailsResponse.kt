/*
 * Describes one bought subscription: its product, store, status, term, flags and threetenbp
 * Instant dates.
 */
package com.ralleria.android.auth.api.subscription.model

import com.ralleria.android.auth.api.base.model.StoreType

import org.threeten.bp.Instant

data class SubscriptionDetailsResponse(
    val productId: String,
    val status: SubscriptionDetailsStatus,
    val purchasedFrom: StoreType,
    val expiresAt: Instant,
    val term: String,
    val paymentStatus: SubscriptionDetailsPaymentStatus?,
    val startDate: Instant?,
    val cancelled: Boolean,
    val willAutoRenew: Boolean
)
