/*
 * Gives the playhead position saved in the session for one series, session type and content id, as
 * a Single that always emits a value and never errors.
 */
package com.quadafen.playplex.session.usecases

import com.quadafen.playplex.session.database.SessionType

import io.reactivex.Single

import javax.inject.Inject

class GetPlayheadPositionForContentUseCase @Inject constructor(
    private val getSessionForContentUseCase: GetSessionForContentUseCase
) {

    fun execute(seriesId: String, sessionType: SessionType, contentId: String): Single<Long> {
        // An empty Maybe (no matching session) becomes 0 through toSingle, and any error from the
        // lookup or the mapping also becomes 0.
        return getSessionForContentUseCase.execute(seriesId, sessionType, contentId)
                .map { sessionModel -> sessionModel.playheadPosition }
                .toSingle(DEFAULT_PLAYHEAD_POSITION)
                .onErrorReturnItem(DEFAULT_PLAYHEAD_POSITION)
    }

    private companion object{
        const val DEFAULT_PLAYHEAD_POSITION = 0L
    }
}
