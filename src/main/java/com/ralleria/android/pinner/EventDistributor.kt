package com.ralleria.android.pinner

import com.ralleria.android.pinner.model.PinEvent

/**
 * Hands pinned method events to the realizers registered for them.
 */
interface EventDistributor {

    /**
     * Sends the event to every realizer registered for its method name.
     */
    fun distributeEvent(pinEvent: PinEvent)

    /**
     * Sends the event only to the realizer of the given type and UUID, if one is registered.
     */
    fun distributeEventTo(realizerType: String, realizerUUID: String, pinEvent: PinEvent)
}
