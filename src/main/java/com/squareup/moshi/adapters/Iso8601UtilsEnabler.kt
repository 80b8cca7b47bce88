package com.squareup.moshi.adapters

import java.util.Date

/**
 * Placed in this package so it can call Moshi's package-level Iso8601Utils. The private
 * constructor leaves only the companion functions.
 */
class Iso8601UtilsEnabler private constructor() {

    companion object {
        /**
         * Format date into an ISO-8601 string.
         *
         * @param date the date to format
         * @return the date formatted as ISO-8601
         */
        fun format(date: Date): String {
            return Iso8601Utils.format(date)
        }

        /**
         * Parse a date from ISO-8601 formatted string.
         *
         * @param value ISO string to parse in the appropriate format.
         * @return the parsed date
         */
        fun parse(value: String): Date {
            return Iso8601Utils.parse(value)
        }
    }
}
