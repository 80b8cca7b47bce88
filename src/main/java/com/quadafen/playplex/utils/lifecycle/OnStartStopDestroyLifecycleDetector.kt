/*
 * Reports the start, stop and destroy of one activity or fragment to a listener. For an activity,
 * it registers application-wide callbacks and compares each reported activity with the watched one
 * by equality. For a fragment, it adds an observer to the fragment's androidx Lifecycle. Both
 * paths remove their own registration on destroy, so the caller never has to cancel anything.
 */
package com.quadafen.playplex.utils.lifecycle

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.sybenia.shared.android.util.activity.EmptyActivityLifecycleCallbacks
import javax.inject.Inject

/**
 * Tells an [OnStartStopDestroyLifecycleListener] when one activity or fragment starts, stops and is
 * destroyed. Detection ends by itself with the destroy.
 */
class OnStartStopDestroyLifecycleDetector @Inject constructor(
    private val application: Application
) {

    fun startDetecting(activity: Activity, listener: OnStartStopDestroyLifecycleListener) {
        // These callbacks fire for every activity of the app, which is why each override checks
        // for the watched activity.
        application.registerActivityLifecycleCallbacks(object : EmptyActivityLifecycleCallbacks() {
            override fun onActivityStarted(startedActivity: Activity) {
                if (startedActivity == activity) listener.onStart()
            }

            override fun onActivityStopped(stoppedActivity: Activity) {
                // The watched activity is passed on instead of stoppedActivity; the check has just
                // shown that they are equal.
                if (stoppedActivity == activity) listener.onStop(activity)
            }

            override fun onActivityDestroyed(destroyedActivity: Activity) {
                if (destroyedActivity == activity) {
                    listener.onDestroy(activity)
                    // Unregistering happens after the listener runs, and this is what ends
                    // detection for the activity.
                    application.unregisterActivityLifecycleCallbacks(this)
                }
            }
        })
    }

    fun startDetecting(fragment: Fragment, listener: OnStartStopDestroyLifecycleListener) {
        // Only START, STOP and DESTROY events are passed to the listener; all other events are
        // ignored.
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> listener.onStart()
                    // requireActivity throws if the fragment is not attached to an activity at
                    // this moment.
                    Lifecycle.Event.ON_STOP -> listener.onStop(fragment.requireActivity())
                    Lifecycle.Event.ON_DESTROY -> {
                        // The observer is removed before the listener is notified, so detection
                        // ends even if the listener throws.
                        fragment.lifecycle.removeObserver(this)
                        listener.onDestroy(fragment.requireActivity())
                    }
                    else -> Unit
                }
            }
        })
    }
}
