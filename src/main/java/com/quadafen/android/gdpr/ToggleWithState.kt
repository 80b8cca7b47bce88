/*
 * Decorator that records the last requested direction as Granted or Declined, starting from
 * Uninitialized. The state changes even when the inner toggle returns false.
 */
@file:JvmName("StatefulToggleKt")

package com.quadafen.android.gdpr

private class ToggleWithState(private val trackerToggle: TrackerToggle) : StatefulTrackerToggle {
    private var state = State.Uninitialized

    override val currentState: State
        get() = state

    override fun toggle(enable: Boolean): Boolean {
        val toggle = trackerToggle.toggle(enable)
        state = if (enable) State.Granted else State.Declined
        return toggle
    }
}

fun TrackerToggle.withState(): StatefulTrackerToggle {
    return ToggleWithState(this)
}

fun statefulToggle(): StatefulTrackerToggle {
    return NullTrackerToggle.withState()
}

fun StatefulTrackerToggle.permissionGranted(): Boolean {
    return currentState == State.Granted
}

/**
 * Throws while no toggle has happened yet; otherwise it is true only for Granted.
 */
fun StatefulTrackerToggle.permissionGrantedOrThrowIfUninitialized(): Boolean {
    return if (currentState == State.Uninitialized) {
        throw StatefulToggleUninitializedException()
    } else {
        permissionGranted()
    }
}
