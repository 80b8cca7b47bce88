/*
 * Turns PAV events into two outgoing streams. When content starts or replays, handleEvent pushes
 * the injected rated item and then a first-frame-rendered event onto hot subjects. Subscribers
 * that attach after an emission miss it.
 */
package com.ralleria.android.neutron.pav.internal.adapter

import com.ralleria.android.neutron.modulesapi.playercommons.contentrating.RatedItem
import com.ralleria.android.neutron.pav.internal.ipc.event.PavEvent
import com.ralleria.android.neutron.player.commons.delegate.PlayerEvent
import com.quadafen.playplex.dagger.scope.FragmentScope
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * A bridge between PAV and the outside world, used to propagate [PlayerEvent] and [RatedItem] from PAV.
 *
 * - [PlayerEvent] occur as a result of processing a [PavEvent]
 */
@FragmentScope
class PavContentRatingApiAdapterImpl @Inject constructor(private val ratedItem: RatedItem) :
    PavEventsHandler,
    PlayerEventsSource,
    RatedItemsSource {

    private val playerEventsSubject = PublishSubject.create<PlayerEvent>()
    private val ratedItemsSubject = PublishSubject.create<RatedItem>()

    /**
     * The subjects are exposed typed as Observable, so consumers get only the subscribing side.
     */
    override val playerEvents: Observable<PlayerEvent> = playerEventsSubject
    override val ratedItems: Observable<RatedItem> = ratedItemsSubject

    override fun handleEvent(pavEvent: PavEvent) {
        // Every other PavEvent is ignored. Each start or replay re-emits the same injected item.
        if (pavEvent is PavEvent.ContentStartedEvent || pavEvent is PavEvent.ContentReplayedEvent) {
            // The rating goes out before the player event, so a subscriber to both sees it first.
            ratedItemsSubject.onNext(ratedItem)
            playerEventsSubject.onNext(PlayerEvent.FirstFrameRenderedEvent)
        }
    }
}
