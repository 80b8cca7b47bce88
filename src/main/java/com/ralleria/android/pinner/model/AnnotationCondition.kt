/*
 * Condition that accepts every pin event; its timing and method name default to Irrelevant and an
 * empty string and play no part in matching.
 */
package com.ralleria.android.pinner.model

data class AnnotationCondition(override val occurredAt: PinEvent.When = PinEvent.When.Irrelevant,
                          override val methodName:String = "") : RealizerCondition {
    override fun fulfilledBy(pinEvent: PinEvent): Boolean {
        return true
    }
}
