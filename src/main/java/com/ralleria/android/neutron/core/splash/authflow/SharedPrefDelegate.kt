/*
 * Property delegate that stores a value in SharedPreferences under a fixed key. It picks the typed
 * getter from the runtime type of the default value, and the typed putter from the runtime type of
 * the assigned value. String, Int, Boolean, Float and Long are handled; any other type throws
 * UnsupportedOperationException.
 */
package com.ralleria.android.neutron.core.splash.authflow

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPrefDelegate<T : Any>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: T,
) : ReadWriteProperty<Any, T> {

    /**
     * Get the property value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return with(prefs) {
            // The type of the default selects the getter: a default of true calls getBoolean(key,
            // true), which returns true until a value has been stored under the key.
            val res: Any = when (defaultValue) {
                is String -> getString(key, defaultValue)!!
                is Int -> getInt(key, defaultValue)
                is Boolean -> getBoolean(key, defaultValue)
                is Float -> getFloat(key, defaultValue)
                is Long -> getLong(key, defaultValue)
                else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
            }
            res as T
        }
    }

    /**
     * Set the property value.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        with(prefs.edit()) {
            when {
                value == null -> remove(key)
                value is String -> putString(key, value)
                value is Int -> putInt(key, value)
                value is Boolean -> putBoolean(key, value)
                value is Float -> putFloat(key, value)
                value is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
            }
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // so a read right afterwards already sees the new value.
            apply()
        }
    }
}
