/*
 * Reads device facts on every access instead of caching them, so display size and orientation
 * follow the current configuration.
 */
package com.sybenia.shared.android.device

import android.app.Application
import android.content.res.Configuration
import android.os.Build

/** The facts about the device that reports are sent with. */
class DeviceConfiguration(private val application: Application) {

    /**
     * Build fields are platform types; a null becomes an empty string.
     */
    val manufacturer: String get() = Build.MANUFACTURER ?: ""

    val model: String get() = Build.MODEL ?: ""

    val osVersion: String get() = Build.VERSION.RELEASE ?: ""

    val screenWidthPixels: Int get() = application.resources.displayMetrics.widthPixels

    val screenHeightPixels: Int get() = application.resources.displayMetrics.heightPixels

    /**
     * Only ORIENTATION_LANDSCAPE counts; portrait and undefined give false.
     */
    val isLandscape: Boolean
        get() = application.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
