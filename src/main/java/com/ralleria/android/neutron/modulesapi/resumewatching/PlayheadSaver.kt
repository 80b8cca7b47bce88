/*
 * Contract for saving a video's playhead on progress, play, pause, finish and cast events, plus an
 * onDestroy hook; each save method takes the VideoItem concerned.
 */
package com.ralleria.android.neutron.modulesapi.resumewatching

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

interface PlayheadSaver {

    fun onDestroy()

    fun saveOnProgress(videoItem: VideoItem)

    fun saveOnPlay(videoItem: VideoItem)

    fun saveOnPause(videoItem: VideoItem)

    fun saveOnFinish(videoItem: VideoItem)

    fun saveOnCastEvent(videoItem: VideoItem)
}
