/*
 * Looks up the stored viewing session for a video and turns it into a resume position, falling
 * back to a default that the subclass supplies. execute fetches the session lazily through
 * getSessionModel and passes sessions that are not watched to mapToResult. A watched session, a
 * missing session, an unsupported video type or any error each yields defaultPosition.
 */
package com.ralleria.android.neutron.player.usecases

import com.ralleria.android.neutron.modulesapi.player.GetLastPlayingPosition
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.player.toSessionType
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.database.SessionModel

import io.reactivex.Maybe
import io.reactivex.Single

import java.io.IOException

abstract class AbstractGetLastPlayingPositionUseCase<T>(private val videoSessionRepository: VideoSessionRepository) :
    GetLastPlayingPosition<T> {

    override fun execute(videoItem: VideoItem): Single<T> {
        // The callable runs only on subscription. A null from the repository becomes an empty
        // Maybe, which toSingle turns into the default, and an IOException from mapToResult is
        // caught by onErrorReturnItem.
        return getSessionModel(videoItem)
            .map { if (it.isWatched) defaultPosition else mapToResult(it) }
            .toSingle(defaultPosition)
            .onErrorReturnItem(defaultPosition)
    }

    private fun getSessionModel(videoItem: VideoItem): Maybe<SessionModel> {
        val sessionType = videoItem.type.toSessionType()
        return if (sessionType != null) {
            Maybe.fromCallable {
                videoSessionRepository.getSessionForContent(
                    videoItem.parentId,
                    sessionType,
                    videoItem.mgid,
                    VideoSessionFilterRules.SessionWithNoFilterRule
                )
            }
        } else {
            // Video types with no session type never reach the repository.
            Maybe.empty()
        }
    }

    @Throws(IOException::class)
    abstract fun mapToResult(sessionModel: SessionModel): T

    abstract val defaultPosition: T
}
