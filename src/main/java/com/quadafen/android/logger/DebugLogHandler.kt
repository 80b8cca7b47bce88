/*
 * Sends debug log calls to a Timber DebugTree that ignores the tag it is given and takes the tag
 * from the stack frame found at a fixed depth instead.
 */
package com.quadafen.android.logger

import timber.log.Timber

/**
 * Class used to implement the logging logic for debug environment
 */
internal open class DebugLogHandler : LogHandler() {
    val debugTree = TimberDebugTree()

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        debugTree.logMessage(priority, tag, message, t)
    }

    class TimberDebugTree : Timber.DebugTree() {
        /**
         * Counted from the Throwable made in getMethodTag, so adding or removing calls between the
         * caller and that point shifts which frame is used.
         */
        private val CALL_STACK_INDEX = 11

        fun logMessage(priority: Int, ignored: String?, message: String, throwable: Throwable?) {
            log(priority, getMethodTag(), message, throwable)
        }

        private fun getMethodTag(): String {
            val stackTrace = Throwable().stackTrace
            // A stack of 11 frames or fewer gives an empty tag rather than an index out of bounds.
            if (stackTrace.size <= CALL_STACK_INDEX) return ""
            val caller = stackTrace[CALL_STACK_INDEX]
            return String.format("%s", createStackElementTag(caller))
        }
    }
}
