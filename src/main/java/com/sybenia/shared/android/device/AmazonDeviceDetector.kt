/*
 * Compares the build's manufacturer with a fixed name, ignoring case, so any capitalisation the
 * device reports still matches.
 */
package com.sybenia.shared.android.device

import android.os.Build

/** Tells whether the app runs on a device made by Amazon (Fire tablets and Fire TV). */
object AmazonDeviceDetector {
    private const val MANUFACTURER_AMAZON = "Amazon"

    @JvmStatic
    fun isAmazonDevice(): Boolean = Build.MANUFACTURER.equals(MANUFACTURER_AMAZON, ignoreCase = true)
}
