/*
 * Property delegate that reads and writes one SharedPreferences key. It picks the typed getter
 * from the runtime type of the default value and the typed putter from the runtime type of the
 * assigned value. Only String, Int, Boolean, Float and Long are handled; any other type throws
 * UnsupportedOperationException.
 */
package com.ralleria.android.neutron.country.config.internal

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SharedPreferenceDelegate<T : Any?>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) :
    ReadWriteProperty<Any, T> {

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val res: Any = when (defaultValue) {
            is String -> prefs.getString(key, defaultValue) as String
            is Int -> prefs.getInt(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            else -> throw UnsupportedOperationException("Type ${String::class} is not supported yet")
        }

        // The cast is unchecked, so T must match the default's type; otherwise the failure
        // surfaces where the value is used.
        return res as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        prefs.edit().apply {
            when (value) {
                // Assigning null removes the key, so the next read returns the default; apply()
                // writes asynchronously.
                null -> remove(key)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Type ${String::class} is not supported yet")
            }.apply()
        }
    }

}
