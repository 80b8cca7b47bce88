/*
 * Gains and releases system audio focus for media playback of movie content, passing one prebuilt
 * focus request to both calls.
 */
package com.ralleria.android.neutron.commons.audio

import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import com.sybenia.shared.android.ktx.gainAudioFocus
import com.sybenia.shared.android.ktx.releaseAudioFocus
import com.ralleria.android.neutron.modulesapi.audio.AudioManagerWrapper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance means every caller shares the same focus request.
 */
@Singleton
internal class AudioManagerWrapperImpl @Inject constructor(
    private val audioManager: AudioManager
) : AudioManagerWrapper {
    /**
     * Requests full AUDIOFOCUS_GAIN. The change listener is empty, so losing focus to another app
     * causes no reaction here.
     */
    private val audioFocusRequest =
        AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributesCompat.Builder()
                    .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                    .setContentType(AudioAttributesCompat.CONTENT_TYPE_MOVIE)
                    .build()
            )
            .setOnAudioFocusChangeListener { }
            .build()

    override fun gainAudioFocus() {
        audioManager.gainAudioFocus(audioFocusRequest)
    }

    override fun releaseAudioFocus() {
        audioManager.releaseAudioFocus(audioFocusRequest)
    }
}
