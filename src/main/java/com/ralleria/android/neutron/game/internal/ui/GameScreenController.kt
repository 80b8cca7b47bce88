/*
 * Ties the game activity's keep-screen-on flag to its lifecycle, so the display stays awake only
 * between onStart and onStop.
 */
package com.ralleria.android.neutron.game.internal.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sybenia.shared.android.ktx.setKeepScreenOn

internal class GameScreenController(private val activity: GameActivity) : DefaultLifecycleObserver {

    init {
        // Building the controller is enough to register it, so callers never add it as an observer
        // themselves.
        activity.lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        activity.setKeepScreenOn(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        activity.setKeepScreenOn(false)
    }
}
