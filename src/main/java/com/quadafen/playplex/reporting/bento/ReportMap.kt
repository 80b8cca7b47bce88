/*
 * Collects reporting context values keyed by ReportingNames, plus a separate map of free-form
 * string parameters. The put methods return this same instance, so calls can be chained, and they
 * store null as an empty string. toMap and getAdditionalParameters return the live backing maps,
 * not copies.
 */
package com.quadafen.playplex.reporting.bento

import com.quadafen.playplex.reporting.bento.constants.ReportingNames
import com.quadafen.playplex.reporting.bento.constants.ReportingValueHolder
import timber.log.Timber

data class ReportMap(private val contextData: MutableMap<ReportingNames, String>) {

    /**
     * When the list repeats a key, the last pair's value wins, as with toMap.
     */
    constructor(initialInfo: List<Pair<ReportingNames, String>>) : this(initialInfo.toMap().toMutableMap())

    fun toMap(): Map<ReportingNames, String> = contextData

    // Logs an error when the key already had a value; the new value replaces it
    fun put(key: ReportingNames, value: String?) = apply {
        contextData.put(key, value.orEmpty())?.let { oldValue ->
            Timber.e("The property [$key] is already assigned. Old value: $oldValue. New value: $value")
        }
    }

    /**
     * Declared in the class body, so the data-class equals, hashCode, toString and copy ignore it;
     * copy() starts with an empty map.
     */
    private val additionalParameters =  mutableMapOf<String, String>()

    /**
     * Existing keys are overwritten without the error log that put writes.
     */
    fun putAdditionalParameters(params: Map<String, String>) {
        additionalParameters.putAll(params)
    }

    fun getAdditionalParameters(): Map<String, String> {
        return additionalParameters
    }

    /**
     * The default mapper stores "true" or "false".
     */
    fun putFromBoolean(key: ReportingNames, value: Boolean, valueMapper: (Boolean) -> String = { it.toString() }) = put(key, valueMapper(value))

    /**
     * A null holder, or a null reportingValue, is stored as an empty string.
     */
    fun put(key: ReportingNames, valueHolder: ReportingValueHolder?) = put(key, valueHolder?.reportingValue)

    /**
     * Returns null when the key was never put.
     */
    operator fun get(key: ReportingNames) = contextData[key]

}
