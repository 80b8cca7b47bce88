/*
 * Lists the player actions, each with the camelCase or lowercase string the backend expects.
 * toString returns that string, and fromBackendValue maps it back.
 */
package com.ralleria.android.eden.api.model

import com.google.gson.annotations.JsonAdapter
import com.ralleria.android.eden.internal.parsing.ToStringJsonConverter
import com.ralleria.android.json.annotation.UseToStringAsJsonName

@UseToStringAsJsonName
@JsonAdapter(ToStringJsonConverter::class)
enum class PlayerAction(private val backendValue: String) {
    START("start"),
    PAUSE("pause"),
    RESUME("resume"),
    STOP("stop"),
    SEEK("seek"),
    COMPLETE("complete"),
    CLOSE("close"),
    SUBTITLES_ON("subtitlesOn"),
    SUBTITLES_OFF("subtitlesOff"),
    HEARTBEAT("heartbeat");

    override fun toString() = backendValue

    companion object {
        /**
         * Looks for an exact match, so "subtitleson" gives null and only "subtitlesOn" gives
         * SUBTITLES_ON.
         */
        fun fromBackendValue(backendValue: String): PlayerAction? =
            values().firstOrNull { it.backendValue == backendValue }
    }
}
