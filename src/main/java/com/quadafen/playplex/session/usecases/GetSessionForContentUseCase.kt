/*
 * Wraps the repository lookup of the session for one series, session type and content id in a
 * Maybe, filtered with VideoSessionFilterRules.SessionStartedRule.
 */
package com.quadafen.playplex.session.usecases

import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType

import io.reactivex.Maybe

import javax.inject.Inject

class GetSessionForContentUseCase @Inject constructor(private val videoSessionRepository: VideoSessionRepository) {

    fun execute(seriesId: String, sessionType: SessionType, contentId: String): Maybe<SessionModel> {
        // fromCallable defers the query until subscription and runs it on the subscribing thread;
        // a null result completes empty, and a thrown exception becomes an error.
        return Maybe.fromCallable { videoSessionRepository.getSessionForContent(seriesId, sessionType, contentId, VideoSessionFilterRules.SessionStartedRule) }
    }
}
