/*
 * Lets Moshi write and read threeten Instants as ISO 8601 strings by going through java.util.Date,
 * so anything finer than a millisecond is dropped.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Iso8601UtilsEnabler
import java.util.Date
import org.threeten.bp.Instant

class MoshiInstantAdapter {
   @ToJson
   fun toJson(value: Instant): String {
      val epochMilli = value.toEpochMilli()
      val date = Date(epochMilli)

      return Iso8601UtilsEnabler.format(date)
   }

   @FromJson
   fun fromJson(value: String): Instant {
      val date = Iso8601UtilsEnabler.parse(value)

      return Instant.ofEpochMilli(date.time)
   }
}
