/*
 * Contract for publishing CountryModifiedEvent values through send and observing them as an Rx
 * stream via asObservable.
 */
package com.ralleria.android.neutron.modulesapi.country.config

import io.reactivex.Observable

interface CountryModifiedEventRouter {

    fun asObservable(): Observable<CountryModifiedEvent>
    fun send(countryModifiedEvent: CountryModifiedEvent)

    companion object {

        // Inert default: its stream completes immediately without items and send discards events.
        val EMPTY: CountryModifiedEventRouter = object : CountryModifiedEventRouter {
            override fun asObservable(): Observable<CountryModifiedEvent> = Observable.empty()
            override fun send(countryModifiedEvent: CountryModifiedEvent) {
                /* no-op */
            }
        }
    }
}
