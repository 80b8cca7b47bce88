/*
 * Holds the current user context and turns each event that passes the filters into an
 * EventPackage, which it adds to the send queue. updateUserContext must run before sendEvent,
 * because sendEvent throws IllegalStateException while no context is set. An event that any filter
 * rejects is returned from without a trace. destroy ends sending on the queue.
 */
package com.ralleria.android.eden.internal

import com.ralleria.android.eden.api.model.Event
import com.ralleria.android.eden.api.model.UserContext
import com.ralleria.android.eden.internal.filters.EventFilter
import com.ralleria.android.eden.internal.model.AppContext
import com.ralleria.android.eden.internal.model.EventPackage
import com.ralleria.android.eden.internal.queue.EventsSendQueue

internal class EdenCore(
        private val appContext: AppContext,
        private val filters: List<EventFilter>,
        private val eventsSendQueue: EventsSendQueue
) {

    private var _userContext: UserContext? = null
    val userContext: UserContext?
        get() = _userContext

    fun updateUserContext(userContext: UserContext) {
        _userContext = userContext
    }

    fun sendEvent(event: Event) {
        // Reads the context once, so the package uses the same value that passed the null check.
        val userContext: UserContext = userContext
                ?: throw IllegalStateException("User context must be set before sending events")

        // The event is dropped as soon as one filter rejects it
        var acceptEvent = true
        // Filters run in list order and stop at the first rejection. With an empty list, every
        // event is accepted.
        for (filter in filters) {
            if (!filter.acceptEvent(event)) {
                acceptEvent = false
                break
            }
        }
        if (!acceptEvent) {
            return
        }

        val ep = EventPackage(appContext, userContext, event)
        eventsSendQueue.queue(ep)
    }

    fun destroy() {
        eventsSendQueue.terminateSending()
    }
}
