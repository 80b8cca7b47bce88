package com.quadafen.playplex.arch

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A helper interface that forwards the onStart and onStop calls to onApp(Fore|Back)grounded. */
interface ApplicationLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        onAppForegrounded()
    }

    override fun onStop(owner: LifecycleOwner) {
        onAppBackgrounded()
    }

    /**
     * Empty defaults let implementers override just one transition; onStart and onStop forward
     * here unless themselves overridden.
     */
    fun onAppForegrounded() {}

    fun onAppBackgrounded() {}
}
