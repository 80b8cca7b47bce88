/*
 * Null-tolerant helpers that treat a missing DateModel as the 0 ms timestamp when converting,
 * looking up the year and comparing.
 */
@file:JvmName("DateModelKt")

package com.quadafen.playplex.date

import com.sybenia.shared.datetime.getYear
import java.util.Calendar

fun DateModel?.getOrZero(): DateModel {
    return if (this != null) {
        this
    } else {
        DateModel.fromMilliSecondsTimestamp(0L)
    }
}

fun DateModel?.toMilliSecondsOrZeroForNull(): Long {
    return if (this != null) {
        this.toMilliSeconds()
    } else {
        0L
    }
}

fun DateModel?.year(): Int {
    val calendar = Calendar.getInstance()

    return calendar.getYear(this.toMilliSecondsOrZeroForNull())
}

/**
 * Because null becomes 0, a null compares equal to a DateModel at 0 ms and lower than any
 * DateModel with a positive time.
 */
fun DateModel?.compareTo(other: DateModel?): Int {
    val thisTime = this.toMilliSecondsOrZeroForNull()
    val otherTime = other.toMilliSecondsOrZeroForNull()

    return if (thisTime < otherTime) {
        -1
    } else if (thisTime == otherTime) {
        0
    } else {
        1
    }
}
