package com.sybenia.shared.android.ktx

import android.content.pm.ApplicationInfo
import android.os.Build

/**
 * Returns the minimum SDK version this package can run on.
 *
 * @return Minimum Sdk version int (or -1 if the minimum SDK is unknown).
 */
fun ApplicationInfo.getMinSdkVersion(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) minSdkVersion else -1
