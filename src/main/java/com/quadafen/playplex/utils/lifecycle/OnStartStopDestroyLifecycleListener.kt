/*
 * onStart takes no argument, while stop and destroy receive the Activity.
 */
package com.quadafen.playplex.utils.lifecycle

import android.app.Activity

interface OnStartStopDestroyLifecycleListener {
    fun onStart()
    fun onStop(activity: Activity)
    fun onDestroy(activity: Activity)
}
