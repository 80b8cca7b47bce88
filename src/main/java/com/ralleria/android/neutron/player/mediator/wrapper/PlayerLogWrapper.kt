/*
 * Turns on verbose player logging process-wide and registers a delegate proxy that logs player
 * delegate callbacks at verbose level.
 */
package com.ralleria.android.neutron.player.mediator.wrapper

import com.ralleria.android.neutron.player.mediator.delegate.PlayerDelegates
import com.quadafen.android.log.DefaultLogHandler
import com.quadafen.android.player.api.VMNPlayerDelegate
import com.quadafen.log.PLog
import com.quadafen.util.Diagnostics

class PlayerLogWrapper {

    fun enableLogs(delegates: PlayerDelegates) {
        // The log level and handler are set globally, so they stay in effect for players created
        // later.
        PLog.setMinimumLevel(PLog.VERBOSE)
        PLog.setLogHandler(DefaultLogHandler())
        delegates.registerDelegate(Diagnostics.loggingProxy(VMNPlayerDelegate::class.java, PLog.VERBOSE))
    }
}
