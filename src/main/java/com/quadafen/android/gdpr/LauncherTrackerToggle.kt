/*
 * Base toggle that runs launch, then the optional after callback, on the first enable only. It
 * returns true only for a disable after launching, and it never resets its launched flag.
 */
package com.quadafen.android.gdpr

import android.app.Application

abstract class LauncherTrackerToggle(private val application: Application, private val after: (() -> Unit)? = null): TrackerToggle {
    private var alreadyLaunched = false
    override fun toggle(enable: Boolean): Boolean {
        if (alreadyLaunched == enable) {
            return false
        }
        if (enable) {
            launch(application)
            after?.invoke()
            alreadyLaunched = true
            return false
        }
        return alreadyLaunched
    }

    abstract fun launch(application: Application)
}
