/*
 * Gives each event type the string the backend uses for it. toString returns that string, and
 * fromBackendValue looks a string up to get the type back.
 */
package com.ralleria.android.eden.api.model

import com.google.gson.annotations.JsonAdapter
import com.ralleria.android.eden.internal.parsing.ToStringJsonConverter
import com.ralleria.android.json.annotation.UseToStringAsJsonName

@UseToStringAsJsonName
@JsonAdapter(ToStringJsonConverter::class)
enum class EventType(private val backendValue: String) {
    NAVIGATION("navigationEvent"),
    PLAYER("playerEvent");

    override fun toString() = backendValue

    companion object {
        /**
         * Looks through the constants in declaration order with an exact, case-sensitive match, so
         * "NavigationEvent" gives null.
         */
        fun fromBackendValue(backendValue: String) = values().firstOrNull { it.backendValue == backendValue }
    }
}
