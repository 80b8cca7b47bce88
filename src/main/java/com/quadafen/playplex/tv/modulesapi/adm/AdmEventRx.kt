/*
 * Publishes ADM events as an RxJava Observable. EMPTY's stream completes at once without emitting
 * anything.
 */
package com.quadafen.playplex.tv.modulesapi.adm

import io.reactivex.Observable

/**
 * Amazon Device Messaging
 */
interface AdmEventRx {
    val admEvent: Observable<AdmEvent>

    companion object {
        val EMPTY = object: AdmEventRx {
            override val admEvent: Observable<AdmEvent> = Observable.empty()
        }
    }
}
