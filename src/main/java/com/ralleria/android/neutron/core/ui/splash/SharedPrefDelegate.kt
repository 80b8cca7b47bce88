/*
 * Property delegate for one SharedPreferences key that picks the typed getter or putter from the
 * runtime type of a value.
 */
package com.ralleria.android.neutron.core.ui.splash

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegate for easier using SharedPreferences.
 * Usage:
 * private var value: Int by SharedPrefDelegate(sharedPrefenereces, "key", -1)
 */
class SharedPrefDelegate<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // The getter is chosen by the default value's type, not the property's declared type, so a
        // default of false calls getBoolean. A null default, or any type other than String, Int,
        // Boolean, Float or Long, throws.
        return when (defaultValue) {
            is String -> prefs.getString(key, defaultValue) ?: throw TypeCastException("null cannot be cast to non-null type kotlin.Boolean")
            is Int ->  prefs.getInt(key, defaultValue)
            is Boolean ->  prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is Long ->  prefs.getLong(key, defaultValue)
            else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // Each assignment opens its own editor and ends with apply(), which updates memory at once
        // and writes to disk in the background.
        val editor = prefs.edit()

        when (value) {
            // Assigning null removes the key, so the next read returns the default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
        }.apply()
    }
}
