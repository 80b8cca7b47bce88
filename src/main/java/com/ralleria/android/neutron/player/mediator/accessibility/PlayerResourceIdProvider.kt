/*
 * Maps video states to accessibility string resource ids, with a shared play/pause mapping kept in
 * the companion.
 */
package com.ralleria.android.neutron.player.mediator.accessibility

import com.ralleria.android.neutron.modulesapi.player.state.VideoState
import com.ralleria.android.neutron.player.R

interface PlayerResourceIdProvider {
    fun provideResourceId(videoState: VideoState): Int

    companion object {
        val PLAY_PAUSE_RESOURCE_ID_PROVIDER = object : PlayerResourceIdProvider {
            override fun provideResourceId(videoState: VideoState) = when (videoState) {
                VideoState.PLAYING -> R.string.accessibility_video_state_playing
                // Three states share the paused string, so only PLAYING and LOADING are announced
                // differently.
                VideoState.PAUSED, VideoState.IDLE, VideoState.FINISHED -> R.string.accessibility_video_state_paused
                VideoState.LOADING -> R.string.accessibility_video_state_loading
            }
        }
    }
}
