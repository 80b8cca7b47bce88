/*
 * Records playback progress for a series when the Completable from execute is subscribed. If the
 * time validator says the playhead qualifies as watched, the current content is saved at its full
 * duration and marked watched. The following content is then saved as unwatched, at its previously
 * stored in-bounds position or at 0. Otherwise only the current content's position is saved. Each
 * save builds a SessionModel for SessionSaver, and the series id is then kept as the most recent
 * show.
 */
package com.quadafen.playplex.domain.usecases.session

import com.quadafen.playplex.domain.model.ContentInfo
import com.quadafen.playplex.domain.model.VideoSessionInfo
import com.quadafen.playplex.session.UserSessionHelper
import com.quadafen.playplex.session.VideoSessionFilterRules
import com.quadafen.playplex.session.VideoSessionRepository
import com.quadafen.playplex.session.VideoSessionTimeValidator
import com.quadafen.playplex.session.database.SessionModel
import com.quadafen.playplex.session.database.SessionType

import io.reactivex.Completable

import javax.inject.Inject

import timber.log.Timber

class StoreSessionUseCase @Inject constructor(
    private val videoSessionRepository: VideoSessionRepository,
    private val videoSessionTimeValidator: VideoSessionTimeValidator,
    private val userSessionHelper: UserSessionHelper,
    private val sessionSaver: SessionSaver
) {

    /**
     * The work runs only on subscription, and an exception thrown while storing becomes the
     * Completable's error.
     */
    fun execute(seriesId: String, param: VideoSessionInfo): Completable = Completable.fromAction {
        storeWithNext(
            seriesId,
            param.contentInfo,
            param.playheadPosition,
            param.followingContentInfo,
            param.playerSessionSerialized
        )
    }

    private fun storeWithNext(
        seriesId: String,
        currentContent: ContentInfo,
        currentPlayHeadPosition: Long,
        nextContent: ContentInfo,
        playerSessionSerialized: String?
    ) {
        // Unset current content stores nothing, not even the most recent show id.
        if (!currentContent.isSet) {
            return
        }
        if (qualifiesAsWatched(currentContent, currentPlayHeadPosition)) {
            // The duration is stored as the playhead so that a watched item reads as finished: a
            // duration of 1800000 stores position 1800000.
            saveContentPosition(
                seriesId,
                currentContent,
                currentContent.duration,
                true,
                currentContent.sessionType,
                playerSessionSerialized
            )
            // The next item is saved with its own session type, so a missing type there skips only
            // that save.
            storeNext(
                seriesId,
                nextContent,
                nextContent.sessionType,
                playerSessionSerialized
            )
        } else {
            saveContentPosition(
                seriesId,
                currentContent,
                currentPlayHeadPosition,
                false,
                currentContent.sessionType,
                playerSessionSerialized
            )
        }
        userSessionHelper.saveMostRecentShowID(seriesId)
    }

    private fun qualifiesAsWatched(currentContent: ContentInfo, playbackPositionMs: Long): Boolean {
        return videoSessionTimeValidator.qualifiesAsWatched(
            currentContent.sessionType,
            playbackPositionMs.toInt(),
            currentContent.duration.toInt()
        )
    }

    private fun saveContentPosition(
        seriesId: String,
        contentInfo: ContentInfo,
        currentPlayHeadPosition: Long,
        isWatched: Boolean,
        type: SessionType?,
        playerSessionSerialized: String?
    ) {
        // A null type drops this save with only a debug log, and no SessionModel is written.
        if (type == null) {
            Timber.d("Cannot save content id: ${contentInfo.id}, no type set")
            return
        }
        val id: String = contentInfo.id
        val duration: Long = contentInfo.duration
        val sessionModel = SessionModel(
            seriesID = seriesId,
            mgid = id,
            type = type,
            date = System.currentTimeMillis(),
            playheadPosition = currentPlayHeadPosition,
            videoLength = duration,
            isWatched = isWatched,
            playerContentSession = playerSessionSerialized
        )
        sessionSaver.save(sessionModel)
    }

    private fun getPlayheadPositionForContentFromDB(
        seriesId: String,
        type: SessionType,
        contentId: String
    ): Long {
        // Only a session that passes SessionInBoundsRule counts, so without one the next item
        // restarts from 0.
        val sessionForContent = videoSessionRepository.getSessionForContent(
            seriesId,
            type,
            contentId,
            VideoSessionFilterRules.SessionInBoundsRule
        )
        return if (sessionForContent != null) {
            sessionForContent.playheadPosition
        } else 0
    }

    private fun storeNext(
        seriesId: String,
        nextContent: ContentInfo,
        type: SessionType?,
        playerSessionSerialized: String?
    ) {
        // The next content is saved only when it is set and has a type, and its playhead comes
        // from the repository rather than from current playback.
        if (nextContent.isSet && type != null) {
            saveContentPosition(
                seriesId,
                nextContent,
                getPlayheadPositionForContentFromDB(seriesId, type, nextContent.id),
                false,
                type,
                playerSessionSerialized
            )
        }
    }
}
