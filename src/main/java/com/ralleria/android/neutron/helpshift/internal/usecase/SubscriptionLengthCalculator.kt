/*
 * Counts the whole days from a given instant up to the current moment.
 */
package com.ralleria.android.neutron.helpshift.internal.usecase

import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import javax.inject.Inject

class SubscriptionLengthCalculator @Inject constructor() {

    fun getNumberOfDaysSubscribed(instant: Instant): Int {
        val currentTime = Instant.now()
        // Partial days are dropped, so 36 hours ago gives 1. An instant in the future gives a
        // negative count.
        return ChronoUnit.DAYS.between(instant, currentTime).toInt()
    }
}
