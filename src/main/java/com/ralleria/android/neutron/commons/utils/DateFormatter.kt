/*
 * Two overloads format either a raw epoch-millisecond time or a DateModel; only the DateModel
 * overload accepts null.
 */
package com.ralleria.android.neutron.commons.utils

import com.quadafen.playplex.date.DateModel

interface DateFormatter {
    /** Formats a time in milliseconds since the epoch with the given skeleton. */
    fun format(timestampMillis: Long, format: String): String

    /** Formats a date model with the given skeleton. */
    fun format(dateModel: DateModel?, format: String): String
}
