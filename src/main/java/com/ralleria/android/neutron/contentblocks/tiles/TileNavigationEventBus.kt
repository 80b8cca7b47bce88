/*
 * Acts as both consumer and publisher: every consumed navigation event is posted to one
 * SingleLiveEvent that observers read.
 */
package com.ralleria.android.neutron.contentblocks.tiles

import com.sybenia.shared.livedata.SingleLiveEvent
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEvent
import com.ralleria.android.neutron.modulesapi.contentblocks.TileNavigationEventsPublisher

class TileNavigationEventBus : TileNavigationEventConsumer, TileNavigationEventsPublisher {
    override val tileNavigationEvent: SingleLiveEvent<TileNavigationEvent> = SingleLiveEvent()

    override fun consume(event: TileNavigationEvent) {
        // Each new event overwrites the event's current value.
        tileNavigationEvent.value = event
    }
}
