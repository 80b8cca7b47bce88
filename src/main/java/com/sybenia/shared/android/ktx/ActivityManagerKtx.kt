package com.sybenia.shared.android.ktx

import android.app.ActivityManager

/**
 * Returns a MemoryInfo object containing a generic information about a current memory status.
 */
val ActivityManager.memoryInfo
    get() = ActivityManager.MemoryInfo().also(::getMemoryInfo)
