/*
 * Thin wrapper over one private SharedPreferences file. Writes go through apply, so reads see them
 * at once while they are written to disk in the background.
 */
package com.quadafen.android.bento.core.util

import android.content.Context
import android.content.SharedPreferences
import com.quadafen.android.bento.core.BentoCache

/**
 * Bento's own preferences file ("com.quadafen.android.bento").
 */
class SharedPrefUtil private constructor(private val preferences: SharedPreferences) {

    fun setValue(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun setValue(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun getLong(key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    /**
     * Null when the key is absent, because null is the default that is passed.
     */
    fun getString(key: String): String? = preferences.getString(key, null)

    companion object {
        const val PREFS_NAME = "com.quadafen.android.bento"

        /**
         * Needs the app context that Bento.init puts into BentoCache.
         */
        @JvmStatic
        fun instance() = SharedPrefUtil(
            BentoCache.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        )
    }
}
