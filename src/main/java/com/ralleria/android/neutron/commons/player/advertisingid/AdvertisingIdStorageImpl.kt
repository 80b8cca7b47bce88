/*
 * Each read goes to SharedPreferences under one key; this class caches nothing.
 */
package com.ralleria.android.neutron.commons.player.advertisingid

import android.content.SharedPreferences
import com.ralleria.android.neutron.modulesapi.player.AdvertisingIdStorage

private const val KEY_ADVERTISING_ID = "advertising_id"

/**
 * Keeps the device's advertising id in the app's preferences, so the player can read it without
 * asking the system again. Null until an id was stored.
 */
class AdvertisingIdStorageImpl(private val sharedPreferences: SharedPreferences) : AdvertisingIdStorage {
    override var advertisingId: String?
        get() = sharedPreferences.getString(KEY_ADVERTISING_ID, null)
        set(value) {
            // apply() updates memory at once and writes to disk later. Storing null removes the
            // key, so the getter returns null again.
            sharedPreferences.edit().putString(KEY_ADVERTISING_ID, value).apply()
        }
}
