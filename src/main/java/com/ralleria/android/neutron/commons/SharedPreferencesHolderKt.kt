/*
 * Gives SharedPreferencesHolder properties typed storage. sharedPref returns a delegate that reads
 * through the getter matching defaultValue's runtime type and writes through the putter matching
 * the new value's type, and remove deletes one key. Java sees these functions on class
 * SharedPreferencesHolderKt.
 */
@file:JvmName("SharedPreferencesHolderKt")

package com.ralleria.android.neutron.commons

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegates a property of a [SharedPreferencesHolder] to the entry [key] of its preferences. The
 * type of defaultValue picks the preference type (String, Int, Boolean, Float or Long); any other
 * type throws UnsupportedOperationException on first use. Writes are applied asynchronously.
 */
@Suppress("UNCHECKED_CAST")
fun <T> SharedPreferencesHolder.sharedPref(key: String, defaultValue: T): ReadWriteProperty<SharedPreferencesHolder, T> =
    object : ReadWriteProperty<SharedPreferencesHolder, T> {
        // Reads the preferences on every access, so nothing is cached between reads.
        override fun getValue(thisRef: SharedPreferencesHolder, property: KProperty<*>): T =
            with(thisRef.sharedPreferences) {
                // Dispatch is on defaultValue, not on T, so a null default matches no branch and
                // the read throws; for example, sharedPref("count", 0) reads with getInt.
                when (defaultValue) {
                    is String -> getString(key, defaultValue) as T
                    is Int -> getInt(key, defaultValue) as T
                    is Boolean -> getBoolean(key, defaultValue) as T
                    is Float -> getFloat(key, defaultValue) as T
                    is Long -> getLong(key, defaultValue) as T
                    else -> throw UnsupportedOperationException("Preference type of '$key' is not supported")
                }
            }

        override fun setValue(thisRef: SharedPreferencesHolder, property: KProperty<*>, value: T) {
            thisRef.sharedPreferences.edit().apply {
                // Dispatch here is on the value written, so a null value throws, and because the
                // throw comes before apply() nothing is written.
                when (value) {
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    is Long -> putLong(key, value)
                    else -> throw UnsupportedOperationException("Preference type of '$key' is not supported")
                }
            }.apply()
        }
    }

/**
 * Removes the entry [key] from these preferences, applied asynchronously.
 */
fun SharedPreferences.remove(key: String) {
    // apply returns before the disk write; the in-memory preferences already lack the key.
    edit().remove(key).apply()
}
