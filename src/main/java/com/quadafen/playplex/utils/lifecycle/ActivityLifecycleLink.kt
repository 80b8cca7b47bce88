/*
 * Drives an ObservableLifecycle from one Activity's callbacks. It is registered on the
 * Application, so it hears about every activity; each callback checks equality with the target
 * first and then moves the lifecycle to the matching state. Saving instance state is ignored.
 */
package com.quadafen.playplex.utils.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class ActivityLifecycleLink(
    private val targetActivity: Activity,
    private val lifecycle: ObservableLifecycle
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity == targetActivity)
            lifecycle.create()
    }


    override fun onActivityStarted(activity: Activity) {
        if (activity == targetActivity)
            lifecycle.start()
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity == targetActivity)
            lifecycle.resume()
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity == targetActivity)
            lifecycle.pause()
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity == targetActivity)
            lifecycle.stop()
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == targetActivity) {
            lifecycle.destroy()
            // Unregistering here, after destroy has been pushed, ends the link with the activity,
            // so a destroyed activity fires no further lifecycle changes.
            targetActivity
                .application
                .unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
