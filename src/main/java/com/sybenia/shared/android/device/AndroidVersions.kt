package com.sybenia.shared.android.device

import android.os.Build

/** The Android version the device runs. */
class AndroidVersions {
    /** The API level, such as "30". */
    val sdkVersionString: String
        get() = Build.VERSION.SDK_INT.toString()

    /** The release name, such as "11". */
    val releaseString: String
        get() = Build.VERSION.RELEASE ?: ""
}
