/*
 * One broadcast slot; every field may be null, isPremiere included, so compare it with true.
 */
package com.quadafen.playplex.data.model

data class ScheduleAPI(
    val broadcastDate: UniversalDateAPI? = null,
    val callToAction: String? = null,
    val description: String? = null,
    val duration: DurationAPI? = null,
    val episode: String? = null,
    val episodeTitle: String? = null,
    val isPremiere: Boolean? = null,
    val seriesTitle: String? = null
)
