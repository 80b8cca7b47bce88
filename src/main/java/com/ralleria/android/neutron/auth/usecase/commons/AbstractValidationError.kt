/*
 * Builds a table of message resource ids from (field, passed) pairs and keeps only the failing
 * fields. A field is valid exactly when it has no entry, and getMessageResId runs once for each
 * failing field.
 */
package com.ralleria.android.neutron.auth.usecase.commons

import java.util.EnumMap

abstract class AbstractValidationError(
    override val displayStrategyType: ErrorDisplayStrategyType,
    vararg validationResults: Pair<FieldType, Boolean>,
    getMessageResId: (FieldType) -> Int
) : ValidationError {

    private val backedResults = EnumMap<FieldType, Int>(FieldType::class.java).apply {
        validationResults
            .asSequence()
            .filterNot(Pair<FieldType, Boolean>::second)
            .map(Pair<FieldType, Boolean>::first)
            .forEach {
                this[it] = getMessageResId.invoke(it)
            }
    }

    override fun isValid(fieldType: FieldType): Boolean = fieldType !in backedResults

    /**
     * Throws for a valid field, so callers should check isValid first.
     */
    override fun get(fieldType: FieldType) = backedResults[fieldType]!!
}
