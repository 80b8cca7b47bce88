/*
 * Puts static date checks behind an injectable class so that they can be swapped through
 * injection.
 */
package com.ralleria.android.neutron.commons.utils

import android.text.format.DateUtils
import java.util.Date
import javax.inject.Inject

/**
 * Wrapper for android's DateUtils class.
 */
class DateUtilProxy @Inject constructor() {
    fun isToday(timestamp: Long): Boolean = DateUtils.isToday(timestamp)
    /**
     * A timestamp equal to now is not in the future.
     */
    fun isInFuture(timestamp: Long): Boolean = Date(timestamp).after(Date())
}
