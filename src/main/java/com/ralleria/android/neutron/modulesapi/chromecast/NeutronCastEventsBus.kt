/*
 * Contract for publishing NeutronCastEvent values and subscribing to them as an RxJava Observable.
 */
package com.ralleria.android.neutron.modulesapi.chromecast

import io.reactivex.Observable

interface NeutronCastEventsBus {
    fun send(neutronCastEvent: NeutronCastEvent)
    fun asObservable(): Observable<NeutronCastEvent>
    companion object {
        val EMPTY: NeutronCastEventsBus = object : NeutronCastEventsBus {
            override fun send(neutronCastEvent: NeutronCastEvent) = Unit
            // Observable.empty completes at once and emits nothing, so EMPTY subscribers never see
            // an event and anything sent to it is dropped.
            override fun asObservable(): Observable<NeutronCastEvent> = Observable.empty()
        }
    }
}
