/*
 * Wraps another TransitionEventFirer, logging each transition and its observer under the tag
 * before handing both on unchanged.
 */
package com.quadafen.playplex.utils.lifecycle

internal class VerboseLogTransationEventFirer(
    val tag: String,
    val inner: TransitionEventFirer,
    val verbosity: Verbosity
) : TransitionEventFirer {

    override fun fireEvents(observer: LifecycleObserver, transition: LifecycleTransition) {
        // Logging comes first, so the event is recorded even when the inner firer throws.
        verbosity.log(tag, "Firing $transition event on VM $observer")
        inner.fireEvents(observer, transition)
    }
}
