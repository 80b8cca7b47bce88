/*
 * Gives each field's validity and message resource id, and a strategy for how errors are
 * displayed.
 */
package com.ralleria.android.neutron.auth.usecase.commons

interface ValidationError {

    operator fun get(fieldType: FieldType): Int
    fun isValid(fieldType: FieldType): Boolean
    val displayStrategyType: ErrorDisplayStrategyType
}
