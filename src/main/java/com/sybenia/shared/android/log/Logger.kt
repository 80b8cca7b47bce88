/*
 * Contract for logging setup that runs once when the application starts.
 */
package com.sybenia.shared.android.log

/** Sets up the app's logging once, when the Application starts. */
interface Logger {
    fun init()
}
