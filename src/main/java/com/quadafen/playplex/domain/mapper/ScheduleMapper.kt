/*
 * Maps a nullable list of schedule API items to Schedule models; a null list gives an empty list.
 */
package com.quadafen.playplex.domain.mapper

import com.quadafen.playplex.data.model.ScheduleAPI
import com.quadafen.playplex.domain.model.Schedule

fun List<ScheduleAPI>?.map(): List<Schedule> = this?.map { it.map() } ?: emptyList()

/**
 * Dates and durations go through TimeMapper; missing text becomes empty and a missing premiere
 * flag becomes false.
 */
private fun ScheduleAPI.map(): Schedule {
    return Schedule(
        TimeMapper.map(this.broadcastDate),
        this.callToAction ?: "",
        this.description ?: "",
        TimeMapper.map(this.duration),
        this.episode ?: "",
        this.episodeTitle ?: "",
        this.isPremiere ?: false,
        this.seriesTitle ?: "",
    )
}
