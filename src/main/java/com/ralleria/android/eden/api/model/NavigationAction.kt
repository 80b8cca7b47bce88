/*
 * Lists the navigation actions, each paired with its backend string. toString returns that string,
 * and fromBackendValue turns a string back into an action.
 */
package com.ralleria.android.eden.api.model

import com.google.gson.annotations.JsonAdapter
import com.ralleria.android.eden.internal.parsing.ToStringJsonConverter
import com.ralleria.android.json.annotation.UseToStringAsJsonName

@UseToStringAsJsonName
@JsonAdapter(ToStringJsonConverter::class)
enum class NavigationAction(private val backendValue: String) {
    GO("go"),
    STAY("stay"),
    ORIENTATION_HORIZONTAL("orientation_horizontal"),
    ORIENTATION_VERTICAL("orientation_vertical"),
    FULLSCREEN_ON("fullscreen_on"),
    FULLSCREEN_OFF("fullscreen_off"),
    SUBMIT_TEXT("submit_text");

    override fun toString() = backendValue

    companion object {
        /**
         * Compares exactly with each constant's backend string in turn. An unknown string gives
         * null, and so does "GO", because only "go" matches.
         */
        fun fromBackendValue(backendValue: String):NavigationAction? =
                values().firstOrNull { it.backendValue == backendValue }
    }
}
