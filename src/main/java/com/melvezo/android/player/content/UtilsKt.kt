/*
 * Converts HH:MM:SS or HH:MM:SS.mmm strings into milliseconds; parseTimeFrom is the non-null entry
 * point.
 */
@file:JvmName("UtilsKt")

package com.melvezo.android.player.content

import java.util.regex.Pattern

fun parseTimeFrom(duration: String): Long = stringDurationToMilliseconds(duration)

fun stringDurationToMilliseconds(duration: String?): Long {
  val DURATION_REGEX = Pattern.compile("^(\\d{2}):(\\d{2}):(\\d{2})(\\.\\d{3})?$")
  val matcher =
      duration?.let {

        val m = DURATION_REGEX.matcher(duration)

        if (m.matches()) m else null
      }
  // Null or non-matching input throws IllegalArgumentException.
  requireNotNull(matcher) { "\"$duration\" must be of the form HH:MM:SS.mmm (where mmm is optional)" }

  val hours = matcher.group(1)?.toInt() ?: 0
  val minutes = matcher.group(2)?.toInt() ?: 0
  val seconds = matcher.group(3)?.toInt() ?: 0
  val millis = matcher.group(4)?.substring(1)?.toInt() ?: 0

  // For example, 01:02:03.450 gives (3600 + 120 + 3) * 1000 + 450 = 3723450 ms.
  return (hours * 3600 + minutes * 60 + seconds) * 1000L + millis
}
