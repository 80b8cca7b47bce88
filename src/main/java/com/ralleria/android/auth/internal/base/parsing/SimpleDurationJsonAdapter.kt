/*
 * Maps SimpleDuration to and from a JSON number of whole seconds through the duration's own
 * toSeconds and ofSeconds.
 */
package com.ralleria.android.auth.internal.base.parsing

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.ralleria.android.auth.api.base.model.SimpleDuration

class SimpleDurationJsonAdapter {
   @ToJson
   fun toJson(duration: SimpleDuration): Long {
      return duration.toSeconds()
   }

   @FromJson
   fun fromJson(seconds: Long): SimpleDuration? {
      return SimpleDuration.ofSeconds(seconds)
   }
}
