/*
 * Supplies the current year and epoch milliseconds, both read anew on every property access.
 */
package com.sybenia.shared.datetime

import java.util.Calendar

import javax.inject.Inject

class CurrentTimeProvider @Inject constructor() {

    val year get() = Calendar.getInstance().get(Calendar.YEAR)

    val currentTimeMillis: Long get() = System.currentTimeMillis()

}
