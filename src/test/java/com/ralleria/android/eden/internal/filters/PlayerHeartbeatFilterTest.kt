/*
 * Checks PlayerHeartbeatFilter with a 30-second interval, using a fake uptime clock that each
 * accepts call sets before it filters one player event.
 */
package com.ralleria.android.eden.internal.filters

import com.ralleria.android.eden.api.model.ContentData
import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.PlayerAction
import org.junit.Assert.assertEquals
import org.junit.Test

class PlayerHeartbeatFilterTest {

    private var now = 0L
    private val filter = PlayerHeartbeatFilter(30, object : TimeProvider {
        override fun uptimeMillis() = now
    })

    private fun accepts(action: PlayerAction, atMillis: Long): Boolean {
        now = atMillis
        return filter.acceptEvent(Event.PlayerEvent(ContentData("mgid:ep-1", "mgid:series-1", "episode"), 0, action))
    }

    @Test
    fun `heartbeats closer than the interval to the last accepted one are dropped, other events pass`() {
        // Traced: at 1000 the heartbeat is accepted. At 20000 only 19 s have passed, so it is
        // dropped. The PAUSE passes regardless. At 31000 30 s have passed since 1000, so it is
        // accepted. At 60999 only 29.999 s have passed since 31000, so it is dropped.
        val accepted = listOf(
            accepts(PlayerAction.HEARTBEAT, 1_000),
            accepts(PlayerAction.HEARTBEAT, 20_000),
            accepts(PlayerAction.PAUSE, 21_000),
            accepts(PlayerAction.HEARTBEAT, 31_000),
            accepts(PlayerAction.HEARTBEAT, 60_999)
        )

        assertEquals(listOf(true, false, true, true, false), accepted)
    }
}
