/*
 * Exposes key presses as LiveData events; onKeyDown reports the event as unhandled by returning
 * false unless overridden.
 */
package com.quadafen.playplex.tv.modulesapi.keyboard

import android.view.KeyEvent

import androidx.lifecycle.LiveData

interface KeyboardViewModel {
    fun getKeyPressEvent(): LiveData<KeyboardEvent>
    fun onKeyDown(event: KeyEvent): Boolean = false
}
