/*
 * Implements MemoryWatcher by forwarding each logMemoryUsage call to a MemoryLogger, built from
 * the Application when injected.
 */
package com.sybenia.shared.android.log.memory

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DebugMemoryWatcher constructor(private val logger: MemoryLogger) : MemoryWatcher {

    @Inject
    constructor(application: Application) : this(MemoryLogger(application))

    override fun logMemoryUsage() {
        logger.logMemoryUsage()
    }

}
