/*
 * Keeps the download storage limit in private SharedPreferences and publishes it through a
 * BehaviorSubject. The stored value defaults to the total size of the downloads file system.
 * updateLimit caps any new value at that size, then writes it to preferences and emits it. A
 * generic property delegate maps reads and writes of supported primitive types onto the matching
 * SharedPreferences getters and putters.
 */
package com.ralleria.android.neutron.downloadmanager.internal.storage

import android.content.Context
import android.content.SharedPreferences

import com.ralleria.android.neutron.commons.SharedPreferencesHolder
import com.ralleria.android.neutron.modulesapi.downloadmanager.DownloadStorageSettings

import io.reactivex.subjects.BehaviorSubject

import kotlin.math.min
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class DownloadStorageSettingsImpl private constructor(
    override val sharedPreferences: SharedPreferences,
    private val downloadsDirectory: NeutronDownloadsDirectory
) : DownloadStorageSettings, SharedPreferencesHolder {


    /**
     * Total bytes of the downloads file system, which the directory object computes once and
     * caches.
     */
    override val maxLimit: Long
        get() = downloadsDirectory.totalBytesInFileSystem
    private var currentLimitValue: Long by sharedPreferences.sharedPref("currentLimitValue", maxLimit)

    /**
     * Seeded with the stored value at construction, so subscribers first see the persisted limit.
     */
    override val currentLimit = BehaviorSubject.createDefault(currentLimitValue)

    override fun updateLimit(newLimit: Long) {
        // Values above the file system size are cut down, so a request for 64 GB on a 32 GB volume
        // stores and emits 32 GB. Smaller values pass through unchanged.
        val boundedLimit = min(maxLimit, newLimit)

        currentLimitValue = boundedLimit
        currentLimit.onNext(boundedLimit)
    }

    companion object Factory {

        private const val PREFERENCES_NAME = "DownloadStorageSettings"

        fun create(
            context: Context,
            downloadsDirectory: NeutronDownloadsDirectory
        ): DownloadStorageSettings {
            val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            return DownloadStorageSettingsImpl(sharedPreferences, downloadsDirectory)
        }
    }
}

// Delegates a property to a SharedPreferences entry; a null value removes the entry.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> SharedPreferences.sharedPref(key: String, defaultValue: T): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T> {
        // The branch is chosen by the runtime type of the default, so the default's type decides
        // which getter reads the key.
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            when (defaultValue) {
                is String -> getString(key, defaultValue) as T
                is Int -> getInt(key, defaultValue) as T
                is Boolean -> getBoolean(key, defaultValue) as T
                is Float -> getFloat(key, defaultValue) as T
                is Long -> getLong(key, defaultValue) as T
                else -> throw UnsupportedOperationException("Type ${T::class} is not supported yet")
            }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = edit()
            when (value) {
                null -> editor.remove(key)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Long -> editor.putLong(key, value)
                else -> throw UnsupportedOperationException("Type ${T::class} is not supported yet")
            }
            // apply() writes to disk asynchronously, while the in-memory preferences show the new
            // value at once.
            editor.apply()
        }
    }
