/*
 * Builds a SoundPool tagged as sonification content that lets at most maxPolyphony streams play at
 * once.
 */
package com.ralleria.android.neutron.commons.audio

import android.media.AudioAttributes
import android.media.SoundPool

internal object SoundPoolFactory {
  fun createSoundPool(maxPolyphony: Int): SoundPool =
    SoundPool.Builder()
      .setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
      .setMaxStreams(maxPolyphony)
      .build()
}
