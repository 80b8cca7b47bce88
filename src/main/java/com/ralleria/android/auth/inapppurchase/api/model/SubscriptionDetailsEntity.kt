package com.ralleria.android.auth.inapppurchase.api.model

import org.threeten.bp.Period

/**
 * A subscription product as the store describes it. The periods are missing when the store did
 * not give them.
 */
data class SubscriptionDetailsEntity(
    val id: String,
    val title: String,
    val description: String,
    val price: MonetaryAmount,
    val subscriptionPeriod: Period?,
    val freeTrialPeriod: Period?,
    val introductoryOffer: IntroductoryOffer?
) {
    /**
     * A lower price for the first [period].
     */
    data class IntroductoryOffer(
        val price: MonetaryAmount,
        val period: Period
    )
}
