/*
 * Process-wide bus routing dialog events to subscribers. Each subscriber gets its own subject
 * keyed by subscriber id and dialog tag. Sending pushes the event to every key with that tag.
 */
package com.ralleria.android.neutron.dialog.internal

import com.ralleria.android.neutron.modulesapi.dialog.DialogEvent
import com.ralleria.android.neutron.modulesapi.dialog.DialogEventBus
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

internal object DialogEventBusImpl : DialogEventBus, DialogEventBusEmitter {

    private val channels = mutableMapOf<String, PublishSubject<DialogEvent>>()

    override fun getEvents(subscriberId: String, dialogTag: String): Observable<DialogEvent> {
        val channelKey = createChannelKey(subscriberId, dialogTag)
        // Each call creates a new subject and replaces any earlier one for the same pair.
        return PublishSubject.create<DialogEvent>().also { channels[channelKey] = it }
    }

    override fun sendEvent(tag: String, event: DialogEvent) {
        // Deliver the event to every subscriber channel registered for this dialog tag
        channels
            .filterKeys { it.endsWith("##$tag") }
            .forEach { it.value.onNext(event) }
    }

    /**
     * Example: subscriber "home" with tag "logout" gives "home##logout", which matches
     * sendEvent("logout").
     */
    private fun createChannelKey(subscriberId: String, tag: String) =
        "$subscriberId##$tag"
}
