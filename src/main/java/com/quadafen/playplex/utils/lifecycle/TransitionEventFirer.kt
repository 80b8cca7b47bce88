/*
 * Contract for dispatching one lifecycle transition at a time to a given observer.
 */
package com.quadafen.playplex.utils.lifecycle

/** Turns a [LifecycleTransition] into the matching callback of a [LifecycleObserver]. */
interface TransitionEventFirer {
    fun fireEvents(observer: LifecycleObserver, transition: LifecycleTransition)
}
