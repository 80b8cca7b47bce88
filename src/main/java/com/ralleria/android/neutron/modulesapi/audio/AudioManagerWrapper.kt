/*
 * Two calls: one takes audio focus and one gives it back.
 */
package com.ralleria.android.neutron.modulesapi.audio


interface AudioManagerWrapper {
    fun gainAudioFocus()
    fun releaseAudioFocus()
}
