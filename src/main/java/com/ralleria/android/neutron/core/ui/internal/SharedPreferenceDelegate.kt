/*
 * Property delegate backed by one SharedPreferences key, picking the typed getter from the default
 * value's runtime type and the typed putter from the assigned value's; only String, Int, Boolean,
 * Float and Long are handled.
 */
package com.ralleria.android.neutron.core.ui.internal

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SharedPreferenceDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): T {
        // The branch follows defaultValue, not the stored entry, so a key holding a different type
        // is read with the default's getter.
        when (defaultValue) {
            is String -> return prefs.getString(key, defaultValue) as T
            is Int -> return prefs.getInt(key, defaultValue) as T
            is Boolean -> return prefs.getBoolean(key, defaultValue) as T
            is Float -> return prefs.getFloat(key, defaultValue) as T
            is Long -> return prefs.getLong(key, defaultValue) as T
            else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {

        prefs.edit().apply {
            when (value) {
                // Null removes the key, so the next read falls back to defaultValue.
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
            }
        }.apply()
    }
}
