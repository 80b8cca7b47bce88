/*
 * Creates and updates stored sessions for PlayheadPositionUpdater: creation is delegated to
 * SessionCreator, while an update copies the session with the new playhead date and position and
 * recomputes the watched flag through VideoSessionTimeValidator.
 */
package com.ralleria.android.neutron.resumewatching.internal

import com.quadafen.playplex.date.toMilliSecondsOrZeroForNull
import com.quadafen.playplex.domain.model.Playhead
import com.quadafen.playplex.domain.model.toMilliSeconds
import com.quadafen.playplex.main.model.CoreModel
import com.quadafen.playplex.session.VideoSessionTimeValidator
import com.quadafen.playplex.session.database.SessionModel
import javax.inject.Inject

class SessionModelFactory @Inject constructor(
    private val sessionCreator: SessionCreator,
    private val videoSessionTimeValidator: VideoSessionTimeValidator
) {

    fun createSession(coreModel: CoreModel, playhead: Playhead): SessionModel? =
        coreModel.toSessionModel(sessionCreator, playhead)

    /**
     * Position and video length are narrowed to Int milliseconds before validation; for example, a
     * 2700000 ms playhead on a 2800000 ms video is passed as those two Ints along with the session
     * type.
     */
    fun updatePlayhead(sessionModel: SessionModel, playhead: Playhead): SessionModel {
        val qualifiesAsWatched = videoSessionTimeValidator.qualifiesAsWatched(
            sessionModel.type,
            playhead.toMilliSeconds().toInt(),
            sessionModel.videoLength.toInt()
        )

        // Type, mgid, seriesID and videoLength are kept from the stored session; only date,
        // position and the watched flag change.
        return sessionModel.copy(
            date = playhead.lastUpdate.toMilliSecondsOrZeroForNull(),
            playheadPosition = playhead.toMilliSeconds(),
            isWatched = qualifiesAsWatched
        )
    }
}
