package com.ralleria.android.neutron.kids.library.internal.common

import android.content.Context
import javax.inject.Inject

/**
 * These names must match the stored preferences file and key exactly.
 */
private const val NOGGIN_V1_PREFS_FILE = "com.obvitro.olmec.common.preference.app"

private const val NOGGIN_V1_LAST_OPEN_TIME_KEY = "com.obvitro.olmec.common-lastTimeAppWasOpened"

/**
 * Reads what the app's first generation (V1) left in its preferences, to tell whether it was used
 * on this device before the current app was installed over it.
 */
class NogginV1AppDataProvider @Inject constructor(context: Context) {

    private val prefs = context.getSharedPreferences(NOGGIN_V1_PREFS_FILE, Context.MODE_PRIVATE)

    /** When the V1 app was last opened (epoch millis), or null if it never ran here. */
    val lastTimeAppWasOpened: Long?
        get() = if (prefs.contains(NOGGIN_V1_LAST_OPEN_TIME_KEY)) prefs.getLong(NOGGIN_V1_LAST_OPEN_TIME_KEY, 0L) else null

    fun wasV1AppUsed(): Boolean = lastTimeAppWasOpened != null
}
