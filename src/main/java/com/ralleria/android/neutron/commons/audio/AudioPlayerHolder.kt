/*
 * Holds one process-wide AudioPlayer. initialize must run before play or preload, or the lateinit
 * access throws UninitializedPropertyAccessException; calling initialize again replaces the
 * player.
 */
package com.ralleria.android.neutron.commons.audio

import android.app.Application

object AudioPlayerHolder {
    private lateinit var audioPlayer: AudioPlayer

    fun initialize(appContext: Application) {
        audioPlayer = AudioPlayer(appContext)
    }

    fun play(soundId: SoundId) {
        audioPlayer.play(soundId)
    }

    fun preload(soundId: SoundId) {
        audioPlayer.preload(soundId)
    }
}
