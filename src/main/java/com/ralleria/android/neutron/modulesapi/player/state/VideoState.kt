/*
 * Playback states a video moves through, from idle to finished.
 */
package com.ralleria.android.neutron.modulesapi.player.state

enum class VideoState {
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    FINISHED
}
