/*
 * Same click callbacks as PlayerControlsReporter, except rewind and fast-forward take a VideoItem
 * instead of a string map.
 */
package com.ralleria.android.neutron.modulesapi.reporting

import com.ralleria.android.neutron.modulesapi.player.model.VideoItem

interface PlayerViewModelControlsReporter {
    fun onContinueWatchingClicked()
    fun onRewindClicked(videoItem: VideoItem)
    fun onFastForwardClicked(videoItem: VideoItem)
}
