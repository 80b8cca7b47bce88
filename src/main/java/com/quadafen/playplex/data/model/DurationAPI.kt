package com.quadafen.playplex.data.model

/**
 * A length of time as the feed gives it: milliseconds, and the same as a display string
 * ("12:34") when the feed sends one.
 */
data class DurationAPI(
    val milliseconds: Long? = null,
    val timecode: String? = null
)
