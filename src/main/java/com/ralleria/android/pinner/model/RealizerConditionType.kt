package com.ralleria.android.pinner.model

/**
 * How a realizer's condition matches events.
 */
enum class RealizerConditionType {
    /**
     * The event's full method name and moment must equal the configured ones.
     */
    ExactPackageName,

    /**
     * The realizer is run from an annotation on the method, so every event it gets matches.
     */
    Annotation
}
