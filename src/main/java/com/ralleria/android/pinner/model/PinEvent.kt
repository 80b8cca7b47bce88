/*
 * Records one method event: when it happened, the method name, the receiver instance (nullable),
 * the arguments, and an optional realizer type and UUID.
 */
package com.ralleria.android.pinner.model

data class PinEvent(val occurredAt: When,
                    val methodName:String,
                    val instance: Any?,
                    val arguments: List<Any>,
                    val realizerType: String? = null,
                    val realizerUUID: String? = null) {
    /**
     * Irrelevant is also the default timing of AnnotationCondition.
     */
    enum class When {
        Before,
        After,
        Irrelevant
    }
}
