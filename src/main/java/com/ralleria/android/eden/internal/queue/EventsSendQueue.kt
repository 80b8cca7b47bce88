/*
 * Accepts event packages for delivery without blocking the caller. Each package is serialized on
 * the IO scheduler and stored in the repository, and only then is the send task asked to flush.
 * The actual sending happens later, in EventsSendTask.
 */
package com.ralleria.android.eden.internal.queue

import com.ralleria.android.eden.internal.EventsSerializer
import com.ralleria.android.eden.internal.model.EventBulkEntity
import com.ralleria.android.eden.internal.model.EventPackage
import com.ralleria.android.eden.internal.queue.repository.ItemsRepository
import com.ralleria.android.eden.internal.queue.repository.SavedItemEntity
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class EventsSendQueue(
    private val eventsSerializer: EventsSerializer,
    private val itemsRepository: ItemsRepository,
    private val eventsSendTask: EventsSendTask
) {

    fun queue(eventPackage: EventPackage) {

        // The package is wrapped as a bulk of one, so every stored item has the same shape that
        // SavedItemsMerger later concatenates. Serialization or storage errors are only logged.
        // The subscription is not kept, so a queued call cannot be cancelled.
        eventPackage.wrapToBulk()
            .serialize()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { scheduleSendingSerializedEvents(it) }
            .subscribe(
                { },
                { e -> Timber.e(e, "Failed to queue an event: $eventPackage") }
            )

    }

    private fun EventPackage.wrapToBulk() = EventBulkEntity(listOf(this))

    private fun EventBulkEntity.serialize() = eventsSerializer.serializeEvents(this)

    private fun scheduleSendingSerializedEvents(serializeEvents: String) {
        // The item is stored before the trigger, so the sender finds it when the throttled send
        // runs.
        itemsRepository.add(SavedItemEntity(serializeEvents))
        eventsSendTask.scheduleSendingEventsQueue()
    }

    /**
     * Sending stops for good, and later triggers reach no subscriber.
     */
    fun terminateSending() = eventsSendTask.destroy()
}
