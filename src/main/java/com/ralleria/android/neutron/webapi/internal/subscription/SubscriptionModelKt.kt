/*
 * Period helpers that reduce a subscription length to a coarse unit name and test whether a free
 * trial exists.
 */
package com.ralleria.android.neutron.webapi.internal.subscription

import org.threeten.bp.Period

internal fun Period.toSubscriptionPeriod(): String{
    return when {
        // The largest unit wins: P1Y6M gives year, P3M gives month, and P14D or a zero period
        // gives day.
        years >= 1 -> YEAR_SUBSCRIPTION_PERIOD
        months >= 1 -> MONTH_SUBSCRIPTION_PERIOD
        else -> DAY_SUBSCRIPTION_PERIOD
    }
}

internal fun Period.isPositive() = years > 0 || months > 0 || days > 0

const val YEAR_SUBSCRIPTION_PERIOD = "year"
const val MONTH_SUBSCRIPTION_PERIOD = "month"
const val DAY_SUBSCRIPTION_PERIOD = "day"
