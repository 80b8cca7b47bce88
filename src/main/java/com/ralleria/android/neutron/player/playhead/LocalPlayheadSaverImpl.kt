/*
 * Snapshots playback state on play, pause, finish and cast events and hands it to the session
 * store use case, while progress ticks are ignored. Each snapshot combines the player's watched
 * time, current position and duration with the item's identifier and type, plus the serialized
 * player session. Store subscriptions collect in disposables, which onDestroy clears.
 */
package com.ralleria.android.neutron.player.playhead

import com.sybenia.shared.core.doNothing
import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver
import com.ralleria.android.neutron.player.toSessionType
import com.ralleria.android.neutron.player.mediator.Player
import com.ralleria.android.neutron.player.playhead.session.VMNContentSessionConverter
import com.ralleria.android.neutron.player.usecases.StoreSessionForConfigUseCase
import com.quadafen.playplex.domain.model.ContentInfo
import com.quadafen.playplex.domain.model.VideoSessionInfo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Responsible for storing local playhead.
 */

class LocalPlayheadSaverImpl(
    private val player: Player,
    private val storeSessionUseCase: StoreSessionForConfigUseCase,
    private val contentSessionConverter: VMNContentSessionConverter
) : PlayheadSaver {

    /**
     * clear() disposes pending store calls yet leaves the container usable for later saves.
     */
    val disposables = CompositeDisposable()

    override fun saveOnPlay(videoItem: VideoItem) {
        saveCurrentSession(videoItem)
    }

    override fun saveOnPause(videoItem: VideoItem) {
        saveCurrentSession(videoItem)
    }

    override fun saveOnFinish(videoItem: VideoItem) {
        saveCurrentSession(videoItem)
    }

    override fun saveOnProgress(videoItem: VideoItem) {
        //Not needed for local. We save playhead only on play/pause/finish/cast events
        doNothing
    }

    override fun saveOnCastEvent(videoItem: VideoItem) {
        saveCurrentSession(videoItem)
    }

    private fun saveCurrentSession(videoItem: VideoItem) {
        val currentSession = toCurrentSession(videoItem)
        // Watched time above zero with position 0 is stored as finished. For example, 120000 ms
        // watched, position 0 and duration 1800000 store playhead 1800000. A null position also
        // reaches here, since it becomes 0.
        val sessionInfo = if (currentSession.elapsedTime > 0 && currentSession.playheadPosition == 0L) {
            toFinishedSession(videoItem)
        } else {
            currentSession
        }
        // The store runs once subscribed and its result is ignored; only the disposable is kept
        // for onDestroy.
        disposables += storeSessionUseCase.execute(videoItem, sessionInfo).subscribe()
    }

    override fun onDestroy() {
        disposables.clear()
    }

    private fun getSerializedContentSession(): String? = contentSessionConverter.serializeContentSession(player.contentSession)

    /**
     * A null current position becomes 0, which saveCurrentSession reads as the finished case.
     */
    private fun toCurrentSession(videoItem: VideoItem) = VideoSessionInfo(
        elapsedTime = player.totalTimeWatchedMillis.toFloat(),
        contentInfo = ContentInfo(
            videoItem.mgid,
            getDuration(videoItem),
            videoItem.type.toSessionType()
        ),
        followingContentInfo = ContentInfo.NONE,
        playheadPosition = player.currentPositionMillis ?: 0,
        playerSessionSerialized = getSerializedContentSession()
    )

    /**
     * Same as the current snapshot, but with playhead at the duration and no serialized player
     * session.
     */
    private fun toFinishedSession(videoItem: VideoItem) = VideoSessionInfo(
        elapsedTime = player.totalTimeWatchedMillis.toFloat(),
        contentInfo = ContentInfo(
            videoItem.mgid,
            getDuration(videoItem),
            videoItem.type.toSessionType()
        ),
        followingContentInfo = ContentInfo.NONE,
        playheadPosition = getDuration(videoItem)
    )

    /**
     * The player's duration is preferred, then the item's, then 0.
     */
    private fun getDuration(videoItem: VideoItem) =
        player.durationInMillis ?: videoItem.durationInMillis?.toLong() ?: 0L
}
