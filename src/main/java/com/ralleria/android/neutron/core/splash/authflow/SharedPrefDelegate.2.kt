package com.ralleria.android.neutron.core.splash.authflow

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Boolean property stored in [SharedPreferences]; the stored type is chosen by the type of [defaultValue].
 */
@Suppress("CAST_NEVER_SUCCEEDS")
internal class SharedPrefDelegate(
    private val prefs: SharedPreferences,
    private val key: String,
    private val defaultValue: Any
) : ReadWriteProperty<Any, Boolean> {

    /**
     * With the Boolean default used here, this reads getBoolean and returns the default while the
     * key is absent.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return when (defaultValue) {
            is String -> prefs.getString(key, defaultValue) as Boolean
            is Int -> prefs.getInt(key, defaultValue) as Boolean
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue) as Boolean
            is Long -> prefs.getLong(key, defaultValue) as Boolean
            else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
        }
    }

    /**
     * The value is a non-null Boolean, so it is always stored with putBoolean. apply() updates the
     * in-memory preferences at once and writes to disk asynchronously.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        val newValue: Any? = value
        with(prefs.edit()) {
            when (newValue) {
                null -> remove(key)
                is String -> putString(key, newValue)
                is Int -> putInt(key, newValue)
                is Boolean -> putBoolean(key, newValue)
                is Float -> putFloat(key, newValue)
                is Long -> putLong(key, newValue)
                else -> throw UnsupportedOperationException("Type ${Boolean::class} is not supported yet")
            }
        }.apply()
    }
}
