/*
 * Passes level straight to Log.println as its priority, so PLog levels must be Android priority
 * numbers. With a throwable, one call writes the message, a newline and the trace together.
 */
package com.quadafen.android.log

import android.util.Log
import com.quadafen.log.PLog

/**
 * Writes the player's log lines to the Android log, with the stack trace of a throwable after the
 * message.
 */
class DefaultLogHandler : PLog.LogHandler {
    override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
        Log.println(level, tag, if (throwable == null) message else message + '\n' + Log.getStackTraceString(throwable))
    }
}
