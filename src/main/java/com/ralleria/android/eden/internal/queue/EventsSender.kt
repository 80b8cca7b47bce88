/*
 * Flushes the stored queue in one request: it reads all saved items, merges them, sends them and
 * waits.
 */
package com.ralleria.android.eden.internal.queue

import com.ralleria.android.eden.internal.gateway.EventGateway
import com.ralleria.android.eden.internal.queue.repository.ItemsRepository

internal class EventsSender(
    private val itemsRepository: ItemsRepository,
    private val eventsMerger: SavedItemsMerger,
    private val eventGateway: EventGateway
) {

    fun sendEventsQueue() {
        val savedEvents = itemsRepository.getAll()

        if (savedEvents.isEmpty()) {
            return
        }

        val mergedQueue = eventsMerger.mergeData(savedEvents)
        // A send error is rethrown here, so the delete below is skipped and the items stay for the
        // retry.
        eventGateway.sendEvents(mergedQueue).blockingAwait()

        // Only the list read before sending is passed, not items added since.
        itemsRepository.delete(savedEvents)
    }

}
