/*
 * A plain two-value enum, the element type of ObservableTrackerToggle.transitions.
 */
package com.quadafen.android.gdpr

/**
 * The direction of one toggle call, as emitted by an ObservableTrackerToggle.
 */
enum class Transition {
    TurnOn,
    TurnOff
}
