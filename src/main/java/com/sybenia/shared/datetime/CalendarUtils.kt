/*
 * Reads a Calendar's year, and getYear first moves the receiver calendar itself to the given time.
 */
package com.sybenia.shared.datetime

import java.util.Calendar

fun Calendar.getYear(timeInMillis: Long) = applyTimeInMillis(timeInMillis).year

fun Calendar.applyTimeInMillis(time: Long) = also { timeInMillis = time }

val Calendar.year get() = get(Calendar.YEAR)
