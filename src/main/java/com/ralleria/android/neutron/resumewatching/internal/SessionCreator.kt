/*
 * Builds a new SessionModel from an API model and its playhead, but only when the injected matcher
 * accepts the model's entity type. Episodes and clips take the series ID from their parent entity,
 * while series items use their own ID. Episodes and series items are both stored with the EPISODE
 * session type. Date and position come from the playhead in milliseconds, with a null last update
 * stored as 0.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.ralleria.android.neutron.modulesapi.resumewatching.SessionSupportedTypesMatcher
import com.quadafen.playplex.date.toMilliSecondsOrZeroForNull
import com.quadafen.playplex.domain.model.Clip
import com.quadafen.playplex.domain.model.EntityType
import com.quadafen.playplex.domain.model.Episode
import com.quadafen.playplex.domain.model.Playhead
import com.quadafen.playplex.domain.model.SeriesItem
import com.quadafen.playplex.domain.model.toMilliSeconds
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType
import javax.inject.Inject

class SessionCreator @Inject constructor(
    private val sessionSupportedTypesMatcher: SessionSupportedTypesMatcher
) {

    /**
     * Returns null for rejected entity types or for model classes other than Episode, Clip and
     * SeriesItem.
     */
    fun create(coreModel: CoreModel, playhead: Playhead): SessionModel? =
        if (sessionSupportedTypesMatcher.isSupported(coreModel.toEntityType())) {
            // Each branch smart-casts the model and so resolves to the matching private overload
            // below rather than recursing into this method.
            when (coreModel) {
                is Episode -> create(coreModel, playhead)
                is Clip -> create(coreModel, playhead)
                is SeriesItem -> create(coreModel, playhead)
                else -> null
            }
        } else {
            null
        }

    /**
     * The !! throws a NullPointerException if the clip yields no mgid; the caller has already
     * looked up the session by that same value.
     */
    private fun create(clip: Clip, playhead: Playhead): SessionModel =
        SessionModel(
            seriesID = clip.parentEntity.id,
            mgid = clip.toMgId()!!,
            type = SessionType.CLIP,
            date = playhead.lastUpdate.toMilliSecondsOrZeroForNull(),
            playheadPosition = playhead.toMilliSeconds(),
            videoLength = clip.duration
        )

    private fun create(episode: Episode, playhead: Playhead): SessionModel =
        SessionModel(
            seriesID = episode.parentEntity.id,
            mgid = episode.toMgId()!!,
            type = SessionType.EPISODE,
            date = playhead.lastUpdate.toMilliSecondsOrZeroForNull(),
            playheadPosition = playhead.toMilliSeconds(),
            videoLength = episode.duration
        )

    /**
     * A series item is stored under its own ID and the EPISODE type even when toEntityType classed
     * it as MOVIE for the matcher.
     */
    private fun create(seriesItem: SeriesItem, playhead: Playhead): SessionModel =
        SessionModel(
            seriesID = seriesItem.id,
            mgid = seriesItem.toMgId()!!,
            type = SessionType.EPISODE,
            date = playhead.lastUpdate.toMilliSecondsOrZeroForNull(),
            playheadPosition = playhead.toMilliSeconds(),
            videoLength = seriesItem.duration
        )

    /**
     * The entity type handed to the matcher: a SeriesItem counts as MOVIE only when isMovie is
     * true, so a non-movie series item is passed as UNDEFINED.
     */
    private fun CoreModel.toEntityType(): EntityType =
        when {
            this is Episode -> EntityType.EPISODE
            this is Clip -> EntityType.CLIP
            this is SeriesItem -> if (isMovie) EntityType.MOVIE else EntityType.UNDEFINED
            else -> EntityType.UNDEFINED
        }
}
