/*
 * Broadcasts lists of user events to current subscribers. Lists pushed before a subscriber joins
 * are not replayed to it.
 */
package com.ralleria.android.auth.internal.base.repository

import com.ralleria.android.auth.api.accesstoken.model.UserEvent

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class EventsPublisherImpl : EventsPublisher {
    /**
     * toSerialized lets onNewEvents be called from several threads at once.
     */
    private val eventsSubject: Subject<List<UserEvent>> = PublishSubject.create<List<UserEvent>>().toSerialized()
    /**
     * Each subscriber skips a list that equals the last list it received.
     */
    override val events: Observable<List<UserEvent>> = eventsSubject.distinctUntilChanged()

    override fun onNewEvents(events: List<UserEvent>) {
        eventsSubject.onNext(events)
    }
}
