/*
 * Requests and abandons audio focus through AudioManagerCompat, using the same
 * AudioFocusRequestCompat type for both calls.
 */
package com.sybenia.shared.android.ktx

import android.media.AudioManager
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

fun AudioManager.gainAudioFocus(audioFocusRequest: AudioFocusRequestCompat) =
        AudioManagerCompat.requestAudioFocus(this, audioFocusRequest)

/**
 * Pass the same request object that was used to gain focus.
 */
fun AudioManager.releaseAudioFocus(audioFocusRequest: AudioFocusRequestCompat) =
        AudioManagerCompat.abandonAudioFocusRequest(this, audioFocusRequest)
