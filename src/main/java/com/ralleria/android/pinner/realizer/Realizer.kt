/*
 * A realizer is identified by its type and uuid, and it acts on events through realize.
 */
package com.ralleria.android.pinner.realizer

import com.ralleria.android.pinner.model.PinEvent
import com.ralleria.android.pinner.model.RealizerCondition

/**
 * Does something when a pinned method event arrives.
 */
interface Realizer {

    /**
     * Decides which events this realizer acts on; null means it is not bound to a method name.
     */
    val condition: RealizerCondition?

    val type: String

    /**
     * Together with type, the uuid picks out one realizer for Pinner.annotation.
     */
    val uuid: String

    fun realize(pinEvent: PinEvent)
}
