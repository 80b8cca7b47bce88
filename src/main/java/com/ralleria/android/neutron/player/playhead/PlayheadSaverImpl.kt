/*
 * Fans every PlayheadSaver callback out to a local and a remote saver, so callers drive both
 * through one object. Calls are made in the order the savers were passed, since setOf keeps
 * insertion order.
 */
package com.ralleria.android.neutron.player.playhead

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem
import com.ralleria.android.neutron.modulesapi.resumewatching.PlayheadSaver

class PlayheadSaverImpl(
    localPlayheadSaverImpl: PlayheadSaver,
    remotePlayheadSaverImpl: PlayheadSaver
) : PlayheadSaver {

    /**
     * Being a set, passing the same instance twice makes each callback reach it only once.
     */
    val playheadSavers = setOf(localPlayheadSaverImpl, remotePlayheadSaverImpl)

    override fun saveOnPlay(videoItem: VideoItem) {
        playheadSavers.forEach { it.saveOnPlay(videoItem) }
    }

    override fun saveOnPause(videoItem: VideoItem) {
        playheadSavers.forEach { it.saveOnPause(videoItem) }
    }

    override fun saveOnFinish(videoItem: VideoItem) {
        playheadSavers.forEach { it.saveOnFinish(videoItem) }
    }

    override fun saveOnProgress(videoItem: VideoItem) {
        playheadSavers.forEach { it.saveOnProgress(videoItem) }
    }

    override fun saveOnCastEvent(videoItem: VideoItem) {
        playheadSavers.forEach { it.saveOnCastEvent(videoItem) }
    }

    override fun onDestroy() {
        playheadSavers.forEach { it.onDestroy() }
    }
}
