/*
 * Unlike toDateModel, a missing date here gives 0 instead of null. For example, a timestamp of 90
 * seconds becomes 90000 ms.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.DurationAPI
import com.quadafen.playplex.data.model.UniversalDateAPI
import java.util.concurrent.TimeUnit

/**
 * Turns the feed's dates and durations into milliseconds; anything missing gives 0.
 */
object TimeMapper {

    fun map(date: UniversalDateAPI?): Long = date?.timestamp?.let { TimeUnit.SECONDS.toMillis(it) } ?: 0L

    fun map(duration: DurationAPI?): Long = mapDurationMillis(duration)
}
