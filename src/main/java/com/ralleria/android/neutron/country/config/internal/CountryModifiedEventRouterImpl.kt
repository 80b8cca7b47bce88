/*
 * Singleton event bus for country-change events. send pushes an event into a PublishSubject, and
 * asObservable exposes that same subject, so all senders and subscribers share one stream.
 */
package com.ralleria.android.neutron.country.config.internal

import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEvent
import com.ralleria.android.neutron.modulesapi.country.config.CountryModifiedEventRouter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryModifiedEventRouterImpl @Inject constructor() : CountryModifiedEventRouter {

    /**
     * A PublishSubject replays nothing, so subscribers receive only events sent after they
     * subscribe.
     */
    private val countryModifiedEventRouter: PublishSubject<CountryModifiedEvent> =
        PublishSubject.create()

    override fun send(countryModifiedEvent: CountryModifiedEvent) {
        countryModifiedEventRouter.onNext(countryModifiedEvent)
    }

    override fun asObservable(): Observable<CountryModifiedEvent> {
        return countryModifiedEventRouter
    }

}
