/*
 * Drives an ObservableLifecycle from one Fragment's callbacks reported by a FragmentManager.
 * Callbacks may arrive for many fragments, including nested ones when registered recursively, so
 * each one checks equality with the target before calling create, start, resume, pause, stop or
 * destroy.
 */
package com.quadafen.playplex.utils.lifecycle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal class FragmentLifecycleLink(
    private val fragment: Fragment,
    private val lifecycle: ObservableLifecycle
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(
        fm: FragmentManager,
        f: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        if (fragment == f)
            lifecycle.create()
    }

    override fun onFragmentDestroyed(
        fm: FragmentManager,
        f: Fragment
    ) {
        super.onFragmentDestroyed(fm, f)
        if (fragment == f) {
            lifecycle.destroy()
            // After destroy reaches the lifecycle, this removes the callbacks from the manager
            // that reported the destroy, so later fragment events are no longer filtered or
            // forwarded.
            fm.unregisterFragmentLifecycleCallbacks(this)
        }
    }

    override fun onFragmentPaused(
        fm: FragmentManager,
        f: Fragment
    ) {
        super.onFragmentPaused(fm, f)

        if (fragment == f)
            lifecycle.pause()
    }

    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment
    ) {
        super.onFragmentResumed(fm, f)

        if (fragment == f)
            lifecycle.resume()
    }

    override fun onFragmentStarted(
        fm: FragmentManager,
        f: Fragment
    ) {
        super.onFragmentStarted(fm, f)
        if (fragment == f)
            lifecycle.start()
    }

    override fun onFragmentStopped(
        fm: FragmentManager,
        f: Fragment
    ) {
        super.onFragmentStopped(fm, f)
        if (fragment == f)
            lifecycle.stop()
    }

}
