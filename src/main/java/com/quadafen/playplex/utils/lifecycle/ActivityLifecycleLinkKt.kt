/*
 * Registers a link on the activity's Application so the receiver follows that activity, and
 * returns the receiver for chaining.
 */
@file:JvmName("ActivityLifecycleLinkKt")

package com.quadafen.playplex.utils.lifecycle

import android.app.Activity

fun ObservableLifecycle.linkedTo(activity: Activity): ObservableLifecycle {
    activity
        .application
        .registerActivityLifecycleCallbacks(
            ActivityLifecycleLink(activity, this)
        )
    return this
}
