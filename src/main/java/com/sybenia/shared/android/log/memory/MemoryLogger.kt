/*
 * Logs the system's available memory to Timber at debug level, reading ActivityManager memory info
 * on a new thread named MEMORY_INFO.
 */
package com.sybenia.shared.android.log.memory

import android.app.ActivityManager
import android.content.Context
import com.sybenia.shared.android.ktx.activityManager
import com.sybenia.shared.android.ktx.memoryInfo
import java.util.Locale
import timber.log.Timber

class MemoryLogger private constructor(private val activityManager: ActivityManager) {

    constructor(context: Context) : this(context.activityManager)

    fun logMemoryUsage() {
        Thread({ Timber.d(buildMessage(activityManager.memoryInfo)) }, "MEMORY_INFO").start()
    }

    private fun buildMessage(memoryInfo: ActivityManager.MemoryInfo): String {
        val availMb = memoryInfo.availMem / 1048576L
        // Multiplying before dividing keeps integer precision: 2147483648 bytes free of 4294967296
        // gives 2048 MB and 50 percent.
        val percent = memoryInfo.availMem * 100 / memoryInfo.totalMem
        return "Available memory: ${"%d MB (%d%%)".format(Locale.getDefault(), availMb.toInt(), percent.toInt())}"
    }

}
