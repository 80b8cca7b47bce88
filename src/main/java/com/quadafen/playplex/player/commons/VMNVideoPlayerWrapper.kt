/*
 * Reads the current content session, item, playhead and duration from a player supplied once
 * through init, and toggles play-when-ready; init must run first, as every method reads the
 * lateinit player.
 */
package com.quadafen.playplex.player.commons

import com.quadafen.android.player.api.VMNVideoPlayer
import com.quadafen.android.player.model.MGID
import com.quadafen.android.player.model.VMNContentItem
import com.quadafen.android.player.model.VMNContentSession
import com.quadafen.playplex.utils.getOrNull
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VMNVideoPlayerWrapper @Inject constructor() {

    private lateinit var videoPlayer: VMNVideoPlayer

    fun init(vmnVideoPlayer: VMNVideoPlayer) {
        videoPlayer = vmnVideoPlayer
    }

    fun getCurrentContentMgid(): MGID? = videoPlayer.playbackState.getOrNull<VMNContentSession>()?.contentMgid

    fun getCurrentContentItemPresent() = videoPlayer.currentContentItem.isPresent

    fun getCurrentContentItem(): VMNContentItem? = videoPlayer.currentContentItem.getOrNull()

    fun getCurrentPlayheadPositionMs(): Long? {
        // Null when no item is current; otherwise the position is made absolute against that item.
        return getCurrentContentItem()?.let {
            videoPlayer.position.asAbsolute(it).getPosition(TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Zero when no item or expected duration exists; otherwise seconds become milliseconds, so 90
     * gives 90000.
     */
    fun getDuration(): Long = getCurrentContentItem()?.expectedDurationInSeconds?.getOrNull()?.toLong()
        ?.let { TimeUnit.SECONDS.toMillis(it) }
        ?: 0L

    fun enableAutoPlay() {
        videoPlayer.setPlayWhenReady(true)
    }

    fun disableAutoPlay() {
        videoPlayer.setPlayWhenReady(false)
    }
}
