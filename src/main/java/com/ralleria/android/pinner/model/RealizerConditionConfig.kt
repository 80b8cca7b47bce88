/*
 * Condition settings: the condition type, the event timing it needs, and a type-specific data
 * string (the method name for ExactPackageName).
 */
package com.ralleria.android.pinner.model

data class RealizerConditionConfig(val conditionType: RealizerConditionType,
                                   val occurredAt: PinEvent.When,
                                   val conditionData: String)
