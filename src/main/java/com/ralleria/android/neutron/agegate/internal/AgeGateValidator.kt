package com.ralleria.android.neutron.agegate.internal

import com.sybenia.shared.datetime.CurrentTimeProvider

class AgeGateValidator(
    private val timeProvider: CurrentTimeProvider,
    private val minAgeToPass: Int
) {

    /**
     * Compares whole years and must exceed the minimum: with minAgeToPass 18, exactly 18 fails.
     */
    fun isAgeValid(year: Int) = timeProvider.year - year > minAgeToPass

    // a year is valid when the resulting age lies between 0 and 100
    fun isYearValid(year: Int): Boolean {
        val age = timeProvider.year - year
        return age >= 0 && 100 >= age
    }

}
