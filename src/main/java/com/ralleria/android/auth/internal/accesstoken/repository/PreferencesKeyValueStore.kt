/*
 * Adapts SharedPreferences to KeyValueStore<String>, returning null for a missing key.
 */
package com.ralleria.android.auth.internal.accesstoken.repository

import android.content.SharedPreferences
import com.ralleria.android.auth.internal.base.repository.KeyValueStore

internal class PreferencesKeyValueStore(private val preferences: SharedPreferences) : KeyValueStore<String> {

    override fun get(key: String): String? {
        return preferences.getString(key, null)
    }

    override fun set(key: String, value: String) {
        // apply() updates the in-memory values at once and writes to disk asynchronously.
        preferences.edit().putString(key, value).apply()
    }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

}
