/*
 * The six steps from CREATE to DESTROY match the six observer callbacks by name. DISPOSE has no
 * callback of its own.
 */
package com.quadafen.playplex.utils.lifecycle

/** One step between two [State]s, fired on a [LifecycleObserver] by a [TransitionEventFirer]. */
enum class LifecycleTransition {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY,

    /** The observer is finished with for good. */
    DISPOSE
}
