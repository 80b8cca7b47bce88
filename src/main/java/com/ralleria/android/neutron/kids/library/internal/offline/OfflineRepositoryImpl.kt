/*
 * Backs ReadWriteOfflineRepository with one private shared-preferences file; every getter reads
 * straight from preferences and every setter goes through one write helper, so no in-memory copy
 * can go stale.
 */
package com.ralleria.android.neutron.kids.library.internal.offline

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

private const val OFFLINE_PREFS_FILE = "offline_screen"
private const val KEY_SCREEN_TITLE = "screenTitle"
private const val KEY_BACKGROUND_COLOR = "backgroundColor"
private const val KEY_TABLET_HEADER_IMAGE = "tabletHeaderImage"
private const val KEY_PHONE_HEADER_IMAGE = "phoneHeaderImage"

/**
 * Keeps the offline screen's look in the app's shared preferences, so it is there when the app
 * starts without a connection. Nothing stored reads as empty (title, colour) or null (images); a
 * null image removes the stored one.
 */
class OfflineRepositoryImpl @Inject constructor(application: Application) : ReadWriteOfflineRepository {

    /**
     * Opened once per instance; MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs: SharedPreferences = application.getSharedPreferences(OFFLINE_PREFS_FILE, Context.MODE_PRIVATE)

    override var screenTitle: String
        get() = prefs.getString(KEY_SCREEN_TITLE, null).orEmpty()
        set(value) = write(KEY_SCREEN_TITLE, value)

    override var backgroundColor: String
        get() = prefs.getString(KEY_BACKGROUND_COLOR, null).orEmpty()
        set(value) = write(KEY_BACKGROUND_COLOR, value)

    override var tabletHeaderImage: String?
        get() = prefs.getString(KEY_TABLET_HEADER_IMAGE, null)
        set(value) = write(KEY_TABLET_HEADER_IMAGE, value)

    override var phoneHeaderImage: String?
        get() = prefs.getString(KEY_PHONE_HEADER_IMAGE, null)
        set(value) = write(KEY_PHONE_HEADER_IMAGE, value)

    /**
     * Shared by all four setters; title and colour are non-null, so they always take the put
     * branch.
     */
    private fun write(key: String, value: String?) {
        // apply() commits to memory at once and writes to disk in the background without reporting
        // errors, so a read right after a set sees the new value.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }
}
