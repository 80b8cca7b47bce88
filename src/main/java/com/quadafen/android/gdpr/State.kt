/*
 * A plain three-value enum, read through StatefulTrackerToggle.currentState.
 */
package com.quadafen.android.gdpr

/**
 * The state of a StatefulTrackerToggle: no decision yet, or the last decision made.
 */
enum class State {
    Uninitialized,
    Granted,
    Declined
}
