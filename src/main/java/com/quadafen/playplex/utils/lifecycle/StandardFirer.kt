/*
 * Maps each transition to the matching observer callback. DISPOSE disposes only an observer that
 * is not disposed yet, so repeated DISPOSE events dispose it at most once. Other values do
 * nothing.
 */
package com.quadafen.playplex.utils.lifecycle

import com.quadafen.playplex.utils.lifecycle.LifecycleTransition.*

internal class StandardFirer : TransitionEventFirer {
    override fun fireEvents(
        observer: LifecycleObserver,
        transition: LifecycleTransition
    ) {
        when (transition) {
            CREATE ->
                observer.onCreate()
            START ->
                observer.onStart()
            RESUME ->
                observer.onResume()
            PAUSE ->
                observer.onPause()
            STOP ->
                observer.onStop()
            DESTROY ->
                observer.onDestroy()
            DISPOSE ->
                if (!observer.isDisposed)
                    observer.dispose()
            else -> {}
        }
    }
}
