/*
 * Calling init installs a debug log handler, or null when the constructor flag marks a production
 * build.
 */
package com.sybenia.shared.android.log

import com.quadafen.android.logger.DebugLogHandler
import com.quadafen.android.logger.VmnLog

/** Logs to logcat in every build but production, where nothing is logged. */
class LoggerImpl(private val isProduction: Boolean) : Logger {
    override fun init() {
        VmnLog.install(if (isProduction) null else DebugLogHandler())
    }
}
