/*
 * Callback for play attempts on a VideoItem. The STUB companion ignores every call and suits
 * callers that need no notification.
 */
package com.ralleria.android.neutron.player.mediator.delegate

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

interface VideoPlaybackAttemptDelegate {
    fun onAttemptedToPlay(videoItem: VideoItem)

    companion object STUB : VideoPlaybackAttemptDelegate {
        override fun onAttemptedToPlay(videoItem: VideoItem) {
            // No-Op
        }
    }
}
