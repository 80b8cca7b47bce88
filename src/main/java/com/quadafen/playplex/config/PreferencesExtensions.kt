/*
 * SharedPreferences helpers that treat a blank string as absent. Reads fall back when the stored
 * value is missing or blank, and writes skip blank values.
 */
package com.quadafen.playplex.config

import android.content.SharedPreferences

fun SharedPreferences.getStringWithFallbackWhenBlank(
    key: String,
    fallbackValue: String
): String {
    // A stored "  " with fallback "US" returns "US", because a blank string is turned into null
    // before the elvis operator runs.
    return getString(key, "")!!.ifBlank { null } ?: fallbackValue
}

fun SharedPreferences.putStringIfNotBlank(
    key: String,
    value: String
) {
    if (value.isNotBlank()) {
        edit().putString(key, value).apply()
    }
}
