/*
 * Stores the id of the last watched series in SharedPreferences under one key and reads it back,
 * so the value survives restarts.
 */
package com.quadafen.playplex.session

import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Remembers, across app starts, the series the user watched last.
 */
class UserSessionHelper @Inject constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * apply writes to disk in the background, and a read in the same process sees the new value at
     * once; a later save overwrites the earlier one.
     */
    fun saveMostRecentShowID(showId: String) {
        sharedPreferences.edit().putString(KEY_MOST_RECENT_SHOW_ID, showId).apply()
    }

    /**
     * "" until a show has been saved.
     */
    fun getMostRecentShowID(): String = sharedPreferences.getString(KEY_MOST_RECENT_SHOW_ID, "").orEmpty()

    companion object {
        // The only key this class reads or writes.
        private const val KEY_MOST_RECENT_SHOW_ID = "most_recent_show_id"
    }
}
