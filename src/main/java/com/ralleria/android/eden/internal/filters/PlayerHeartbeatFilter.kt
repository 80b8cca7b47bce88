/*
 * Throttles player heartbeats. A heartbeat that comes sooner than the interval after the last
 * accepted one is rejected, and all other events pass. The only state is the uptime of the last
 * accepted heartbeat, read from an injectable TimeProvider.
 */
package com.ralleria.android.eden.internal.filters

import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.PlayerAction
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class PlayerHeartbeatFilter(heartbeatIntervalSeconds: Int,
                                     private val timeProvider: TimeProvider = TimeProviderImpl()) : EventFilter {

    /**
     * For example, 30 seconds becomes 30000.
     */
    private val heartbeatIntervalMills: Long = TimeUnit.MILLISECONDS.convert(heartbeatIntervalSeconds.toLong(), TimeUnit.SECONDS)
    /**
     * Stays null until the first heartbeat, so that one is always accepted.
     */
    private var lastHeartbeatUptime: Long? = null

    override fun acceptEvent(event: Event): Boolean {

        if (event is Event.PlayerEvent && event.action == PlayerAction.HEARTBEAT) {
            val currentTime = timeProvider.uptimeMillis()
            val duration = lastHeartbeatUptime?.let { currentTime - it }

            duration?.let {
                // If the last heartbeat was at 10000 and now is 25000, with a 30000 interval, then
                // 15000 < 30000 and it is dropped without moving the window.
                if (duration < heartbeatIntervalMills) {
                    Timber.d("Dropping hearbeat, last one was $duration ms ago")
                    return false
                }
            }

            lastHeartbeatUptime = currentTime
        }

        return true
    }
}
