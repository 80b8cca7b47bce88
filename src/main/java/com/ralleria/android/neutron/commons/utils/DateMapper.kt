/*
 * Turns a yyyy-MM-dd string into the whole seconds elapsed since its midnight at a fixed UTC
 * offset, measured against the injected clock.
 */
package com.ralleria.android.neutron.commons.utils

import com.sybenia.shared.datetime.CurrentTimeProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import timber.log.Timber

class DateMapper(private val timeProvider: CurrentTimeProvider, private val zoneOffset: ZoneOffset) {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    @Inject
    constructor(timeProvider: CurrentTimeProvider) : this(timeProvider, ZoneId.systemDefault().rules.getOffset(Instant.now()))

    fun secondsSinceDate(date: String?): Long? {
        // Null or empty input returns null without trying to parse.
        if (date.isNullOrEmpty()) {
            return null
        }

        var timeSinceDate: Long?
        try {
            val instant = LocalDate.parse(date, formatter).atStartOfDay().toInstant(zoneOffset)

            // Dates in the future give a negative count. The millisecond difference is truncated,
            // so 90,500 ms becomes 90.
            timeSinceDate = TimeUnit.MILLISECONDS.toSeconds(timeProvider.currentTimeMillis - instant.toEpochMilli())
        } catch (e: DateTimeParseException) {
            // Unparseable text is logged and returns null.
            timeSinceDate = null
            Timber.e(e, "DateMapper parsing exception")
        }

        return timeSinceDate
    }
}
