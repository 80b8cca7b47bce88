/*
 * Condition that matches a pin event only when both its timing and its method name equal the
 * configured ones.
 */
package com.ralleria.android.pinner.model

data class ExactPackageNameRealizerCondition(override val occurredAt: PinEvent.When,
                                    override val methodName:String) : RealizerCondition {

    override fun fulfilledBy(pinEvent: PinEvent): Boolean {
        // Irrelevant is compared like any other value, so it matches only events tagged
        // Irrelevant, not events of every timing.
        return pinEvent.occurredAt == occurredAt && pinEvent.methodName == methodName
    }

}
