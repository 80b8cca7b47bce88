/*
 * Adds to TrackerToggle a read-only currentState of type State.
 */
package com.quadafen.android.gdpr

/**
 * A toggle that remembers the last decision it was given.
 */
interface StatefulTrackerToggle : TrackerToggle {
    val currentState: State
}
