/*
 * Contract for a single call that logs current memory usage.
 */
package com.sybenia.shared.android.log.memory

/** Logs how much memory the app uses. */
interface MemoryWatcher {
    fun logMemoryUsage()
}
