/*
 * Contract for conditions that decide whether a pin event applies, plus a factory that builds a
 * condition from a realizer config.
 */
package com.ralleria.android.pinner.model

interface RealizerCondition {
    val occurredAt: PinEvent.When
    val methodName:String

    fun fulfilledBy(pinEvent: PinEvent): Boolean

    companion object {
        fun create(config: RealizerConfig): RealizerCondition {
            // For ExactPackageName, conditionData becomes the method name to match; the Annotation
            // branch ignores occurredAt and conditionData, so the result matches every event.
            return when (config.condition.conditionType) {
                RealizerConditionType.ExactPackageName -> ExactPackageNameRealizerCondition(config.condition.occurredAt, config.condition.conditionData)
                RealizerConditionType.Annotation -> AnnotationCondition()

            }
        }
    }
}
