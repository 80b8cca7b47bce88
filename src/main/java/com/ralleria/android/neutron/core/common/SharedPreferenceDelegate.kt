/*
 * Backs a property with SharedPreferences under a fixed key, storing only String, Int, Boolean,
 * Float or Long values.
 */
package com.ralleria.android.neutron.core.common

import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceDelegate<T : Any>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any?, T> {

    /**
     * On read, the preference getter is chosen by the runtime type of defaultValue, not by the
     * stored value. For example, a default of "" calls getString(key, ""), so an absent key yields
     * "". Any other default type throws on every read.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return when (defaultValue) {
            is String -> prefs.getString(key, defaultValue) as String
            is Int -> prefs.getInt(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Long -> prefs.getLong(key, defaultValue)
            else -> throw UnsupportedOperationException("Type ${String::class} is not supported yet")
        } as T
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The scope function fills the editor, then the trailing Editor.apply() persists it
        // asynchronously. An unsupported type throws before that second apply runs, so nothing is
        // written.
        prefs.edit().apply {
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Type ${String::class} is not supported yet")
            }
        }.apply()
    }
}
