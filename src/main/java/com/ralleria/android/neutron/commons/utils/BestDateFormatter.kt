/*
 * Formats timestamps and DateModel values through the locale's best matching pattern for a
 * skeleton such as "yMMMd".
 */
package com.ralleria.android.neutron.commons.utils

import android.text.format.DateFormat
import com.quadafen.playplex.date.DateModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class BestDateFormatter @Inject constructor() : DateFormatter {
     override fun format(timestampMillis: Long, format: String): String =
         getFormattedDate(Date(timestampMillis), format)


     /**
      * A null model yields an empty string rather than throwing.
      */
     override fun format(dateModel: DateModel?, format: String): String =
         dateModel?.let { getFormattedDate(it.toDate(), format) } ?: ""

     private fun getFormattedDate(date: Date, format: String): String {
          val locale = Locale.getDefault()
          // Android reorders and adapts the skeleton for the default locale, for example "yMMMd"
          // becomes "MMM d, y" in US English.
          val bestFormat = DateFormat.getBestDateTimePattern(locale, format)
          return SimpleDateFormat(bestFormat, locale).format(date)
     }
}
