/*
 * Data binding adapters that attach click sounds to views. Raw resource sounds are preloaded when
 * the binding is set, and on each click all of them are played in order before the bound click
 * action runs.
 */
package com.ralleria.android.neutron.commons.audio

import android.view.View
import androidx.databinding.BindingAdapter
import com.sybenia.shared.android.databinding.BindingAction

@BindingAdapter("onClickSound", "android:onClick", requireAll = false)
fun View._setOnClickSound(
    rawSoundId: Int?,
    onClickListener: BindingAction?
) {
    // A null sound id becomes an empty array, so the view only gets the click action.
    _setOnClickSounds(rawSoundId?.let { intArrayOf(it) } ?: intArrayOf(), onClickListener)
}

@BindingAdapter("onClickSounds", "android:onClick", requireAll = false)
fun View._setOnClickSounds(
    rawSoundIds: IntArray,
    onClickListener: BindingAction?
) {
    // Preloading at bind time lets the first click usually play from the cache instead of waiting
    // for a load.
    val soundIds = rawSoundIds.map {
        val soundId = SoundId.RawId(it)
        preload(soundId)
        soundId
    }
    setOnClickListener {
        soundIds.forEach { play(it) }
        onClickListener?.invoke()
    }
}

private fun preload(soundId: SoundId?) {
    if (soundId != null) AudioPlayerHolder.preload(soundId)
}

private fun play(soundId: SoundId?) {
    if (soundId != null) AudioPlayerHolder.play(soundId)
}
