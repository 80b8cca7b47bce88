/*
 * Because enums compare by ordinal, states can be compared: INITIALIZED is the lowest and
 * DESTROYED the highest.
 */
package com.quadafen.playplex.utils.lifecycle

/** The states an [ObservableLifecycle] goes through, in order. */
enum class State {
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED,
    DESTROYED
}
