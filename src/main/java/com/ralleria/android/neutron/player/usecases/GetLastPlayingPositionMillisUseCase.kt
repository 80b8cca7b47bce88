/*
 * Resume-position variant that yields only the stored playhead as a Long, with 0 as the result for
 * watched, missing or failed lookups.
 */
package com.ralleria.android.neutron.player.usecases

import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel

class GetLastPlayingPositionMillisUseCase(videoSessionRepository: VideoSessionRepository) :
    AbstractGetLastPlayingPositionUseCase<Long>(videoSessionRepository) {
    override val defaultPosition: Long
        get() = 0

    override fun mapToResult(sessionModel: SessionModel): Long {
        return sessionModel.playheadPosition
    }
}
