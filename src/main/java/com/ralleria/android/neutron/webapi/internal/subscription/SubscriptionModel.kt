/*
 * Data holder for one subscription option, as built by SubscriptionModelMapper.
 */
package com.ralleria.android.neutron.webapi.internal.subscription

import java.math.BigDecimal

internal data class SubscriptionModel(
    val id: String,
    val title: String,
    val price: BigDecimal,
    val currency: String,
    val timePeriod: String,
    val description: String,
    val freeTrial: Boolean
)
