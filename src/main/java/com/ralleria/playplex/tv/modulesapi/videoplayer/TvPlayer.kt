/*
 * Declares the contract for a TV video player: it is bound to a container view, loaded with a
 * video item, driven through play and pause calls, and queried for its current item, position and
 * watch time.
 */
package com.ralleria.playplex.tv.modulesapi.videoplayer

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Extending DefaultLifecycleObserver lets a lifecycle owner such as an activity forward its state
 * changes to the player.
 */
interface TvPlayer : DefaultLifecycleObserver {
    fun init(playerContainer: View)

    fun destroy()

    fun initVideo(videoItem: TvVideoItem)

    fun play()

    fun pause()

    fun togglePlayPause()

    fun getCurrentVideoItem(): TvVideoItem?

    fun getCurrentPlayheadPositionMs(): Long?

    fun getCurrentContentMgid(): String?

    fun showAllControls()

    /**
     * Getting summary play time for the current content, including previous segments
     */
    fun getTotalTimeWatched(): Long
}
